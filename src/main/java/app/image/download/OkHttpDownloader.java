package app.image.download;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import java.io.IOException;

/** A {@link Downloader} which uses OkHttp to download images. */
public final class OkHttpDownloader implements Downloader {

  public final Call.Factory client;

  public OkHttpDownloader(OkHttpClient client) {
    this.client = client;
    if (client == null) {
      throw new NullPointerException();
    }
  }

  /**
   * Maps the network policy to a Cache-Control header before building the request. A policy of 0
   * adds no header, so the client's normal caching applies.
   */
  @Override public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
    CacheControl cacheControl = null;
    if (networkPolicy != 0) {
      // When isOfflineOnly accepts the policy, the whole request uses the preset FORCE_CACHE, and
      // the per-flag builder below is skipped.
      if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
        cacheControl = CacheControl.FORCE_CACHE;
      } else {
        // Each flag set on the builder sits where shouldReadFromDiskCache or
        // shouldWriteToDiskCache rejects the policy, so a policy can turn off one direction of
        // caching and leave the other alone.
        CacheControl.Builder builder = new CacheControl.Builder();
        if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
          builder.noCache();
        }
        if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
          builder.noStore();
        }
        cacheControl = builder.build();
      }
    }

    Request.Builder builder = new Request.Builder();
    String url = uri.toString();
    if (url == null) {
      throw new IllegalArgumentException("url == null");
    }
    // Web socket URLs are requested over HTTP(S)
    if (url.regionMatches(true, 0, "ws:", 0, 3)) {
      url = "http:" + url.substring(3);
    } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
      url = "https:" + url.substring(4);
    }
    HttpUrl parsedUrl = HttpUrl.parse(url);
    // A URL that fails to parse throws here, before any request is sent.
    if (parsedUrl == null) {
      throw new IllegalArgumentException("unexpected url: " + url);
    }
    builder.url(parsedUrl);
    if (cacheControl != null) {
      String cacheControlHeader = cacheControl.toString();
      // An empty header value removes any Cache-Control header rather than sending a blank one.
      if (cacheControlHeader.isEmpty()) {
        builder.removeHeader("Cache-Control");
      } else {
        builder.header("Cache-Control", cacheControlHeader);
      }
    }

    okhttp3.Response response = client.newCall(builder.build()).execute();
    int responseCode = response.code();
    // Any status of 300 or more is an error here, redirects included. The body is closed before
    // throwing so the connection is not left open.
    if (responseCode >= 300) {
      response.body().close();
      throw new ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
    }

    // The response counts as cached when it has a cache response.
    boolean fromCache = response.cacheResponse() != null;
    ResponseBody responseBody = response.body();
    return new Downloader.Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
  }

  /** Closes the client's disk cache, if it has one, when Picasso shuts down. */
  @Override public void shutdown() {
    Cache cache = ((OkHttpClient) client).cache();
    if (cache != null) {
      try {
        cache.close();
      } catch (IOException ignored) {
      }
    }
  }
}
