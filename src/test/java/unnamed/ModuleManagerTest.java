/*
 * Checks that a module registered under an interface's canonical name is created once and shared
 * by ModuleManager.getModule, ModuleManager.get and ServiceLocator.getModule, and that an
 * unregistered interface gives null.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleManagerTest {

    public interface Greeting {
    }

    public static class Hello implements Greeting {
    }

    public interface Unregistered {
    }

    @Test
    public void registeredModuleIsOneInstanceSharedWithServiceLocator() {
        // Registration keys on the canonical-name string while lookups pass the Class, so both
        // must resolve to one entry.
        ModuleManager.registerModule(Greeting.class.getCanonicalName(), Hello.class);

        Greeting first = ModuleManager.getModule(Greeting.class);
        assertNotNull(first);
        assertSame(first, ModuleManager.get(Greeting.class));
        assertSame(first, ServiceLocator.getModule(Greeting.class));
    }

    @Test
    public void unregisteredModuleIsNull() {
        assertNull(ModuleManager.getModule(Unregistered.class));
    }
}
