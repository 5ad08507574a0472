/*
 * Crash report screen: it reads the error extra from the intent that launched it into a text view,
 * and gotoHome opens the main screen. It also installs CrashReportHandler with itself as the
 * context, so a crash while it is showing opens this screen again with a new report.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.gallefen.parentsportal.MainActivity;
import com.gallefen.parentsportal.nursing_horizon_karachi.R;

/**
 * Exception handling task default screen
 */

public class ErrorActivity extends AppCompatActivity {
    public TextView errorText;

    public void gotoHome(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(ErrorActivity.this));

        setContentView(R.layout.activity_error);

        //Error text
        errorText = findViewById(R.id.error);
        Intent intent = getIntent();
        // A launch without the extra gives null here.
        String error = intent.getStringExtra("error");
        errorText.setText(error);
    }
}
