/*
 * Shows the DataFragment as the whole screen when the app starts.
 */
package com.mimelia.huishanfus;

import android.app.Activity;
import android.os.Bundle;

import com.mimelia.huishanfus.fragment.data.DataFragment;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself, so replacing it
        // again would throw away that state.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().replace(android.R.id.content, new DataFragment()).commit();
    }
}
