/*
 * Inflates every generated view-binding class under app/binding and reports each one that fails,
 * leaves a public view field null, or has no root. The classes are found by listing source files,
 * loaded by name and inflated by reflection inside a themed Host activity. Failures are collected
 * rather than thrown, so one run reports them all, each with its deepest cause and first app
 * frame.
 */
package jobs.settings;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding class in app/binding inflates its layout with the app's theme and binds every view. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /** A plain screen of the app's kind to inflate into. */
    public static class Host extends BaseActivity<ViewBinding> {
        /**
         * Provides a binding whose root is a bare FrameLayout, so BaseActivity can be set up
         * without any real layout.
         */
        @Override
        public ViewBinding createBinding() {
            FrameLayout root = new FrameLayout(this);
            return () -> root;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }
    }

    @Test
    public void everyBindingInflatesAndBindsAllViews() throws Exception {
        // The views of these layouts live in the app's activities (some read their BaseActivity).
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Applies the app theme so that layouts using theme attributes resolve during inflation.
        host.setTheme(R.style.AppTheme);
        Context context = host;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Reads the source directory relative to the test's working directory, one class per .java
        // file.
        String[] files = new File("src/main/java/app/binding").list();
        // Sorts the names so failures are reported in a stable order.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = "app.binding." + file.replace(".java", "");
            try {
                Class<?> type = Class.forName(name);
                Object binding;
                try {
                    // Uses the one-argument static inflate first; binding classes whose root is
                    // not a merge have it.
                    binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // A <merge> root has only the form that attaches to a parent.
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
                // Only public instance fields are views; static fields are skipped. A null field
                // means a bound view id was missing from the inflated layout.
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(name + ": field " + field.getName() + " is null");
                    }
                }
                if (type.getMethod("getRoot").invoke(binding) == null) {
                    failures.add(name + ": no root");
                }
            } catch (Throwable e) {
                // Reflection wraps the real error in InvocationTargetException, so the loop walks
                // to the innermost cause.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                String where = "";
                // Reports the first stack frame outside platform, JDK and Robolectric packages,
                // the nearest point in app code.
                for (StackTraceElement frame : cause.getStackTrace()) {
                    if (!frame.getClassName().startsWith("android.") && !frame.getClassName().startsWith("java")
                            && !frame.getClassName().startsWith("org.robolectric") && !frame.getClassName().startsWith("jdk.")) {
                        where = " at " + frame;
                        break;
                    }
                }
                failures.add(name + ": " + cause + where);
            }
        }
        // Lists every failure in one message with the count out of the total, and fails only if
        // there was at least one.
        assertTrue(failures.size() + " of " + files.length + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
