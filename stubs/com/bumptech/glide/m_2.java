// Stand-in for the image loader's request manager (named m_2 in this build): joins its lifecycle on the main thread.
package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import app.launcher.dispatch.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public static final class Lifecycle {
        public final List<Object> listeners = new ArrayList<>();

        public void f(m_2 manager) {
            listeners.add(manager);
        }
    }

    public final Lifecycle c;

    public m_2(Lifecycle lifecycle) {
        c = lifecycle;
        // Posts even on the main thread, whereas Glide's request manager joins directly there.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 1));
    }
}
