/*
 * Checks under Robolectric that the application the manifest starts is the same instance
 * BaseApplication hands out and the one LitePal uses as its context.
 */
package com.evravex.atongmu.commonlibrary.base;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void manifestApplicationStartsWithItsDatabaseContext() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        assertSame(BaseApplication.getInstance(), LitePalApplication.getContext());
    }
}
