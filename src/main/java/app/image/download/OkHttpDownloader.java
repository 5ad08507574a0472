package app.image.download;

import android.net.Uri;

import c.f.a.j;
import c.f.a.q;

import e.d_2;
import e.e_2;
import e.p;
import e.r;
import e.t;
import e.u;
import e.w;
import e.x;

import java.io.IOException;

/** A {@link j} which uses OkHttp to download images. */
public final class OkHttpDownloader implements j {

  public final e_2.a_2 client;

  public OkHttpDownloader(r client) {
    this.client = client;
    if (client == null) {
      throw new NullPointerException();
    }
  }

  /**
   * Maps the network policy to a Cache-Control header before building the request. A policy of 0
   * adds no header, so the client's normal caching applies.
   */
  @Override public j.a_2 a(Uri uri, int networkPolicy) throws IOException {
    d_2 cacheControl = null;
    if (networkPolicy != 0) {
      // When q.a accepts the policy, the whole request uses the preset d_2.m, and the per-flag
      // builder below is skipped.
      if (q.a(networkPolicy)) {
        cacheControl = d_2.m;
      } else {
        // Each flag set on the builder sits where q.b or q.c rejects the policy, so a policy can
        // turn off one direction of caching and leave the other alone.
        d_2.b_2 builder = new d_2.b_2();
        if (!q.b(networkPolicy)) {
          builder.a = true;
        }
        if (!q.c(networkPolicy)) {
          builder.b = true;
        }
        cacheControl = builder.a();
      }
    }

    u.b_2 builder = new u.b_2();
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
    p.b_2 urlBuilder = new p.b_2();
    p parsedUrl;
    if (urlBuilder.a(null, url) == p.b_2.a_2.SUCCESS) {
      parsedUrl = urlBuilder.a();
    } else {
      parsedUrl = null;
    }
    // A URL that fails to parse throws here, before any request is sent.
    if (parsedUrl == null) {
      throw new IllegalArgumentException("unexpected url: " + url);
    }
    builder.a(parsedUrl);
    if (cacheControl != null) {
      String cacheControlHeader = cacheControl.toString();
      // An empty header value removes any Cache-Control header rather than sending a blank one.
      if (cacheControlHeader.isEmpty()) {
        builder.c_4.a("Cache-Control");
      } else {
        builder.a("Cache-Control", cacheControlHeader);
      }
    }

    w response = new t((r) client, builder.a()).a();
    int responseCode = response.c_4;
    // Any status of 300 or more is an error here, redirects included. The body is closed before
    // throwing so the connection is not left open.
    if (responseCode >= 300) {
      response.g.close();
      throw new j.b_2(responseCode + " " + response.d, networkPolicy, responseCode);
    }

    // The response counts as cached when field i is set on it.
    boolean fromCache = response.i != null;
    x responseBody = response.g;
    return new j.a_2(responseBody.n().m(), fromCache, responseBody.c());
  }
}
