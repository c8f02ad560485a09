/*
 * Runs under Robolectric to load the built skin APK into a Resources of its own and print the text
 * of string resources looked up by name in that package. loadSkin makes an empty AssetManager,
 * adds the APK path to it and pairs it with the host's display metrics and configuration.
 * printTexts then resolves each name against SKIN_PACKAGE.
 */
package com.obbedex.skinpackage.cn;

import android.content.res.AssetManager;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, as an example: loads the built skin APK as a separate package and prints {@code name = text}
 * for each name in -Dnames (every name of R.string without it).
 * Run: mvn -q test -Dtest=SkinHostExample -Dnames=bjmgf_sdk_yes,bjmgf_sdk_no
 */
@RunWith(RobolectricTestRunner.class)
public class SkinHostExample {

	static final String SKIN_PACKAGE = "com.obbedex.skinpackage.cn";

	/** Loads the skin APK (path in -Dskin.apk, set by the pom) into a Resources of its own beside the host's. */
	static Resources loadSkin(Resources host) throws Exception {
		AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
		// addAssetPath is not public API, so it is reached by reflection.
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, System.getProperty("skin.apk"));
		return new Resources(assets, host.getDisplayMetrics(), host.getConfiguration());
	}

	static List<String> stringNames() {
		List<String> names = new ArrayList<>();
		for (Field field : R.string.class.getFields()) {
			names.add(field.getName());
		}
		return names;
	}

	@Test
	public void printTexts() throws Exception {
		Resources skin = loadSkin(RuntimeEnvironment.getApplication().getResources());
		String given = System.getProperty("names", "").trim();
		// Commas and the spaces around them split the list, so "a , b" gives a and b.
		List<String> names = given.isEmpty() ? stringNames() : Arrays.asList(given.split("\\s*,\\s*"));
		for (String name : names) {
			int id = skin.getIdentifier(name, "string", SKIN_PACKAGE);
			// getIdentifier gives 0 for a name the package lacks, so that case is reported, not
			// read.
			System.out.println(id == 0 ? name + " is not in the skin package" : name + " = " + skin.getString(id));
		}
	}
}
