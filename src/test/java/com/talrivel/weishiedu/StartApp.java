/*
 * Starts the app the way the launcher would. It asks the package manager for the launch intent and
 * launches that activity. It then runs the main looper for about two seconds so server answers can
 * arrive. Finally it prints the visible texts and saves a PNG of the window.
 */
package com.talrivel.weishiedu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (not a test): runs the server stand-in, launches the manifest's launcher activity,
 * prints the texts it shows and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        // 100 rounds of idling with 20 ms sleeps give background requests time to answer and their
        // callbacks time to run on the main looper.
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen texts: " + texts(decor));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream does not create the
        // target folder.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
