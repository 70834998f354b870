/*
 * Checks what starting the game sets up: AppActivity._activity points at the new activity, the ad
 * SDK holder reports it has started, one permission request is made with request code 1 for six
 * permissions in a fixed order, and a TapTap authorization dialog asks for the public_profile
 * scope. A second test grants fine location before launch and expects no permission request at
 * all.
 */
package com.cocos.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.cocos.game.TapTapchannels.ads.TTAdManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The README's start command: from the launcher through the privacy gate into the game. */
    @Test
    public void startJoinsAdsPermissionsAndLogin() throws Exception {
        AppActivity game = Launcher.startGame();
        assertSame(game, AppActivity._activity);
        assertTrue(TTAdManagerHolder.GetInit());

        // getLastRequestedPermission gives only the latest requestPermissions call of this
        // activity, so these checks see a single request.
        PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);

        // The stub's authorization dialog lists its scopes in its message, so this shows that a
        // login was started with the public_profile scope.
        assertTrue(Launcher.message().contains("public_profile"));
    }

    @Test
    public void grantedFineLocationRequestsNothing() throws Exception {
        // The grant is made before launch so onCreate sees it; with only fine location granted, no
        // request is expected, even though five other permissions remain ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertNull(shadowOf(Launcher.startGame()).getLastRequestedPermission());
    }
}
