/*
 * Checks the generated data binding mapper against the app's layout resources. Every layout the
 * mapper knows must inflate into a binding with all of its view fields filled. Every BR id must
 * map back to its own name.
 */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.nd.app.factory.slp.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every layout that the app's binding mapper knows inflates through DataBindingUtil into its binding, every view bound. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void everyBindingLayoutInflatesWithItsViewsBound() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapper mapper = new DataBinderMapper();
        List<String> failures = new ArrayList<String>();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int id = field.getInt(null);
            // A layout counts as a binding layout only when the mapper returns its own resource id
            // for the tag made from its name plus _0; all other layouts are skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) {
                continue;
            }
            try {
                // A fresh FrameLayout serves as the parent without the row being attached to it,
                // so the root gets layout params.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
                assertNotNull(name, binding);
                for (Field view : binding.getClass().getFields()) {
                    // Only public final View fields are checked; a null one means that view was
                    // not found in the inflated layout.
                    if (Modifier.isFinal(view.getModifiers()) && View.class.isAssignableFrom(view.getType())
                            && view.get(binding) == null) {
                        failures.add(name + "." + view.getName() + " not bound");
                    }
                }
                bound++;
            } catch (Throwable e) {
                // Any throwable is recorded instead of stopping the loop, so one run reports every
                // broken layout.
                failures.add(name + ": " + e);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // Must match the number of binding layouts exactly, so adding or removing one means
        // updating this count.
        assertEquals(152, bound);
    }

    @Test
    public void everyBrIdResolvesToItsName() throws Exception {
        // The ids come from the BR class of the demo package, and each must convert back to its
        // own field name.
        for (Field field : com.nd.smartcan.appfactory.demo.BR.class.getFields()) {
            assertEquals(field.getName(), new DataBinderMapper().convertBrIdToString(field.getInt(null)));
        }
    }
}
