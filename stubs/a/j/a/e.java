package a.j.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** Stand-in for the obfuscated name of androidx FragmentActivity, handed on to androidx.fragment. */
public class e extends FragmentActivity {
    /** The support fragment manager, under its obfuscated name. */
    public Manager l() {
        return new Manager(getSupportFragmentManager());
    }

    public static class Manager {
        private final FragmentManager manager;

        Manager(FragmentManager manager) {
            this.manager = manager;
        }

        /** Finds a fragment by its id. */
        public Fragment a(int id) {
            return manager.findFragmentById(id);
        }
    }
}
