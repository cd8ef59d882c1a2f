package com.belrovio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WarmTest {
    @Test
    public void warm() {
        new android.widget.TextView(org.robolectric.RuntimeEnvironment.getApplication()).setText("x");
    }
}
