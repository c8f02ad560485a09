/*
 * Checks the skin APK, loaded the way a host loads it, against the compiled R.string ids. Each id
 * must give non-empty text and come back from its own name, an unknown name must give 0, and the
 * next id after the last tested one must throw.
 */
package com.obbedex.skinpackage.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the built skin APK as a host does, through {@link SkinHostExample#loadSkin}. */
@RunWith(RobolectricTestRunner.class)
public class SkinPackageTest {

	private Resources skin;

	@Before
	public void loadSkin() throws Exception {
		// A fresh skin Resources is built before each test.
		skin = SkinHostExample.loadSkin(RuntimeEnvironment.getApplication().getResources());
	}

	@Test
	public void everyIdGivesTextAndItsNameGivesTheSameId() throws Exception {
		for (Field field : R.string.class.getFields()) {
			// R.string fields are static, so no instance is needed.
			int id = field.getInt(null);
			assertFalse(field.getName(), skin.getString(id).isEmpty());
			assertEquals(field.getName(), id, skin.getIdentifier(field.getName(), "string", SkinHostExample.SKIN_PACKAGE));
		}
	}

	@Test
	public void unknownNameGivesZeroAndIdPastTheTableThrows() {
		assertEquals(0, skin.getIdentifier("bjmgf_sdk_not_a_string", "string", SkinHostExample.SKIN_PACKAGE));
		assertThrows(Resources.NotFoundException.class, () -> skin.getString(R.string.ft_intl_sdk_please_login_first + 1));
	}
}
