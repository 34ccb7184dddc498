package com.syvetor.main;

import static org.junit.Assert.assertNotNull;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DramaApplicationTest {

    /** Job 1: the start hands ARouter its route tables, which no dex scan finds on this host. */
    @Test
    public void startRegistersRouteTables() {
        assertNotNull(ARouter.getInstance().navigation(InterceptorService.class));
    }
}
