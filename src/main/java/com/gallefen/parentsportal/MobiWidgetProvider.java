package com.gallefen.parentsportal;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.gallefen.parentsportal.utils.SensorService;

/**
 * The home-screen widget: each update asks SensorService for the family's latest figures.
 */
public class MobiWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Starts the same service on every update, whatever the ids. An empty id array still
        // starts it.
        context.startService(new Intent(context, SensorService.class));
    }
}
