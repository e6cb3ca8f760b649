package com.torvenix.virutalbox_floating.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.capture.ScreenCapturer;
import ocr.OcrCallbackHolder;

/**
 * Invisible page the game's float window opens to take a screenshot: it asks the user to allow
 * screen capture, then hands the grant and the request (rect, text, identify, perfect) to
 * MediaProjectionService and closes; refused, the request is answered as a failed screenshot.
 */
public class TransparentScreenshotActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivityForResult(ScreenCapturer.obtain().createScreenCaptureIntent2(this), ScreenCapturer.REQUEST_CODE);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ScreenCapturer.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Intent service = new Intent(this, MediaProjectionService.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) service.putExtras(extras);
            service.putExtra(MediaProjectionService.EXTRA_RESULT_CODE, resultCode);
            service.putExtra(MediaProjectionService.EXTRA_RESULT_DATA, data);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service);
            } else {
                startService(service);
            }
        } else if (requestCode == ScreenCapturer.REQUEST_CODE && OcrCallbackHolder.callback != null) {
            // Refused or cancelled: the game is answered as for a screenshot that failed.
            Intent request = getIntent();
            OcrCallbackHolder.callback.recognize(null, request.getParcelableExtra("rect"), request.getStringExtra("text"),
                    request.getBooleanExtra("identify", false), request.getBooleanExtra("perfect", false));
        }
        finish();
    }
}
