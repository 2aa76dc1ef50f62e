/*
 * Shows how many entries the app's gallery folder holds. refreshViews sets the count, and
 * ActionRunnable 9 is posted to the text view so it runs after the view is attached.
 */
package com.launcher.auto.wallpaper.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.launcher.dispatch.ActionRunnable;

import com.launcher.oreo.R;

import java.io.File;

/** Gallery source settings: shows how many photos are chosen (files in its "gallery" folder). */
public class GallerySettingsActivity extends Activity {
    TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countView = new TextView(this);
        setContentView(countView);
        countView.post(new ActionRunnable(this, 9));
    }

    public void refreshViews() {
        // File.list returns null when the folder does not exist or is not a folder, and that
        // counts as 0. Subfolders count like files.
        String[] photos = new File(getFilesDir(), "gallery").list();
        countView.setText(getString(R.string.gallery_count, photos == null ? 0 : photos.length));
    }
}
