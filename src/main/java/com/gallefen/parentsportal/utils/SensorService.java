/*
 * Fetches a parent's widget figures from the school server and shows them in the home-screen
 * widget. Each queued intent makes onHandleIntent read the stored email and password from shared
 * preferences, post them as a JSON body through the shared Volley queue, and return. When the
 * response arrives, the success listener copies the first result's fields into RemoteViews, pushes
 * them to the widget and sets sessionInfo.cachedFlag.
 */
package com.gallefen.parentsportal.utils;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.widget.RemoteViews;

import app.util.DatabaseHelper;
import app.util.SessionManager;
import app.util.VolleyManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallefen.parentsportal.MobiWidgetProvider;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorService extends IntentService {
	public SessionManager sessionInfo;
	/**
	 * Raised once in onStartCommand and again in onHandleIntent, so each start that gets handled
	 * adds two.
	 */
	public int callCount=0;
	/**
	 * Holds the "result" array of the latest response; each response replaces it.
	 */
	public JSONArray results;
    public SensorService()
    
    {
    	super(SensorService.class.getName());
    }

	@Override
	public int onStartCommand(Intent intent , int flags , int startId)
	{
		try
		{
			callCount++;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// The superclass queues the intent, which later reaches onHandleIntent on the service's
		// worker thread.
		return super.onStartCommand(intent,flags,startId);
	}
	@Override
	public void onHandleIntent(Intent intent) {
		callCount++;
		final Context context=getApplicationContext();
		sessionInfo=new SessionManager(context);
		new DatabaseHelper(context);
		 AppWidgetManager appWidgetManager = 
			        AppWidgetManager.getInstance(context);
		 final RemoteViews remoteViews = 
			        new RemoteViews(context.getPackageName(), R.layout.mobi_widget);
		 ComponentName watchWidget = new ComponentName(context, MobiWidgetProvider.class);
		 new DatabaseHelper(context);
			 String url;
			// Missing keys default to an empty string, and the request is still sent with those
			// empty values.
			SharedPreferences session=context.getSharedPreferences("KCSMobiParents", Context.MODE_PRIVATE);
			String Email=session.getString("email", "");
			String Password=session.getString("password", "");
			HashMap<String,String> params=new HashMap<>();
			params.put("email", Email);
			params.put("pwd", Password);
			url=SessionManager.schoolHost+"parents/getWidgetUpdates.php";
			// The listeners run after onHandleIntent has returned, so they rely only on the
			// captured final context, views and manager.
			JsonObjectRequest jreq=new JsonObjectRequest(Request.Method.POST,url,new JSONObject(params),new Response.Listener()
			{
				@Override
				public void onResponse(Object response) {
					JSONObject jobj = (JSONObject) response;
					try {
						results=jobj.getJSONArray("result");
						// Only the first element is checked. If it has an "ERROR" key, the widget
						// keeps its old text. An empty array throws JSONException, which is caught
						// below.
						if(!results.getJSONObject(0).has("ERROR"))
						{
							try {
								jobj=results.getJSONObject(0);
								
							        remoteViews.setTextViewText(R.id.tvAttendance, jobj.getString("attendance"));
							        remoteViews.setTextViewText(R.id.tvCollection, jobj.getString("collection"));
							        remoteViews.setTextViewText(R.id.tvBalance, jobj.getString("balance"));
							        // The SMS count is always shown as "0", whatever the response
							        // holds.
							        remoteViews.setTextViewText(R.id.tvSMS,"0");
							        remoteViews.setTextViewText(R.id.tvLastSync, jobj.getString("lastSync"));
							        remoteViews.setTextViewText(R.id.tvLastSyncTime, jobj.getString("lastSyncTime"));
							        // Updating by ComponentName applies these views to every
							        // widget instance of this provider.
							        appWidgetManager.updateAppWidget(watchWidget, remoteViews);
							        // Set only after the widget update succeeds.
							        sessionInfo.cachedFlag=true;
								}
								catch(JSONException je)
								{
									je.printStackTrace();
								}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			},new Response.ErrorListener() {

			    @Override
			    public void onErrorResponse(VolleyError error) {
			        //Failure Callback
			    	error.printStackTrace();

			    }
			}){
			        /** Passing some request headers */
			        @Override
			        public Map<String, String> getHeaders() {
					HashMap<String, String> headers = new HashMap<String, String>();
					headers.put("Content-Type", "application/json; charset=utf-8");
					headers.put("User-agent", "My Android Setting");
					return headers;
				
			        }

			};
			VolleyManager.getInstance(context).requestQueue.add(jreq);
	
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, never bound.
		return null;
	}

	@Override
	  public void onDestroy() {
		super.onDestroy();
	  }

}
