/*
 * The search screen. onCreate wires the panels, prepares a fade-in of the content panel without
 * starting it, and posts two jobs: a HotWordLoader wrapped as JobRunnable 2, then TaskRunnable 3.
 * Posted work runs on the main thread after onCreate returns, in the order it was posted.
 * showHotWords rebuilds the hot-word panel from hotWords, and the close button runs JobRunnable 3
 * at once.
 */
package com.example.search;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.launcher.dispatch.JobRunnable;
import app.launcher.dispatch.TaskRunnable;

import com.launcher.oreo.R;

import java.util.List;

import search.HotWordLoader;

public class SearchActivity extends Activity implements View.OnClickListener {
    public static final class Views {
        public ViewGroup hotWordPanel;
        public View contentPanel, emptyPanel;
    }

    public final Views views = new Views();
    public List<String> hotWords;
    public ObjectAnimator showAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        views.hotWordPanel = findViewById(R.id.hot_word_panel);
        views.contentPanel = findViewById(R.id.search_content);
        views.emptyPanel = findViewById(R.id.search_empty);
        findViewById(R.id.search_close).setOnClickListener(this);
        showAnimator = ObjectAnimator.ofFloat(views.contentPanel, View.ALPHA, 0f, 1f);
        views.contentPanel.post(new JobRunnable(new HotWordLoader(this, this), 2));
        views.contentPanel.post(new TaskRunnable(this, 3));
    }

    public void showHotWords() {
        views.hotWordPanel.removeAllViews();
        // hotWords must be set before this call; an empty list leaves the panel empty.
        for (String word : hotWords) {
            TextView text = new TextView(this);
            text.setText(word);
            views.hotWordPanel.addView(text);
        }
    }

    @Override
    public void onClick(View v) {
        new JobRunnable(this, 3).run();
    }
}
