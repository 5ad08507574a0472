package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Exception handling task handler passing the exception to error screen
 */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler {


    public final Activity activity;

    public CrashReportHandler(Activity context) {
        activity = context;
    }

    /**
     * Builds a text report from the stack trace and device details, opens ErrorActivity with it,
     * then ends the process.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {

        // First we must get the stack trace
        StringWriter stackTrace = new StringWriter();
        // The full trace goes into a StringWriter so it can become part of one string.
        exception.printStackTrace(new PrintWriter(stackTrace));
        String errorReport = stackTrace.toString();

        //Collect some information about device currently in use
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String model = Build.MODEL;
        String id = Build.ID;
        String product = Build.PRODUCT;

        //Get firmware information
        String sdk = Build.VERSION.SDK;
        String release = Build.VERSION.RELEASE;
        String incremental = Build.VERSION.INCREMENTAL;

        //Generate report
        String report = "";
        report += "************ CAUSE OF ERROR ************\n\n";
        report += errorReport;
        report += "\n************ DEVICE INFORMATION ***********\n";
        report += "Brand: ";
        report += brand;
        report += "\n";
        report += "Device: ";
        report += device;
        report += "\n";
        report += "Model: ";
        report += model;
        report += "\n";
        report += "Id: ";
        report += id;
        report += "\n";
        report += "Product: ";
        report += product;
        report += "\n";
        report += "\n************ FIRMWARE ************\n";
        report += "SDK: ";
        report += sdk;
        report += "\n";
        report += "Release: ";
        report += release;
        report += "\n";
        report += "Incremental: ";
        report += incremental;
        report += "\n";

        // We need to send the error report, we are using ErrorActivity class for this
        Intent intent = new Intent(activity, ErrorActivity.class);

        // We can set the error report to the intent
        intent.putExtra("error", report);

        // Time to send it
        activity.startActivity(intent);

        // Kill the application
        android.os.Process.killProcess(android.os.Process.myPid());
        // Exit code 10 runs only if killProcess has not already stopped this thread.
        System.exit(10);
    }
}
