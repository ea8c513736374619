/*
 * Loads the string bundle from the assets folder with java.util.Properties. It then gathers every
 * text key the game's data enums refer to: each scene's upgrade names and descriptions, face texts
 * of trainings that use a face, pump and custom barrel names and descriptions, case names, and
 * constructor part names. Each key must be in the bundle. The file path is relative, so the test
 * must run with the module folder as its working directory.
 */
package net.ralnolin.oil_rush.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.ralnolin.oil_rush.model.BarrelUpgrade;
import net.ralnolin.oil_rush.model.CaseType;
import net.ralnolin.oil_rush.model.ConstructorPart;
import net.ralnolin.oil_rush.model.CustomBarrelType;
import net.ralnolin.oil_rush.model.PumpType;
import net.ralnolin.oil_rush.model.SceneData;
import net.ralnolin.oil_rush.model.TrainingType;

public class StringsBundleTest {

    @Test
    public void bundleHoldsEveryKeyTheGameDataNames() throws Exception {
        Properties strings = new Properties();
        // try-with-resources closes the stream even when load throws.
        try (InputStream in = new FileInputStream("src/main/assets/i18n/strings.properties")) {
            strings.load(in);
        }
        List<String> keys = new ArrayList<>();
        for (SceneData sceneData : SceneData.values()) {
            for (BarrelUpgrade upgrade : sceneData.getUpgrades()) {
                keys.add(upgrade.getNameTextId());
                keys.add(upgrade.getAboutTextId());
            }
        }
        for (TrainingType trainingType : TrainingType.values()) {
            // Training types without a face are skipped, so their face key needs no entry.
            if (trainingType.isUseFace()) {
                keys.add(trainingType.getFaceTextKey());
            }
        }
        for (PumpType pumpType : PumpType.values()) {
            keys.add(pumpType.getNameStringKey());
            keys.add(pumpType.getDescriptionStringKey());
        }
        for (CustomBarrelType barrelType : CustomBarrelType.values()) {
            keys.add(barrelType.getNameStringKey());
            keys.add(barrelType.getDescriptionStringKey());
        }
        for (CaseType caseType : CaseType.values()) {
            keys.add(caseType.getNameKey());
        }
        for (ConstructorPart part : ConstructorPart.values()) {
            keys.add(part.getNameKey());
        }
        for (String key : keys) {
            // The key is the failure message, so a missing entry is named in the report.
            assertTrue(key, strings.containsKey(key));
        }
    }
}
