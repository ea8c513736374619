package net.ralnolin.oil_rush.items;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.EnumMap;
import java.util.Map;

import net.ralnolin.oil_rush.dialogs.CaseDialog;
import net.ralnolin.oil_rush.dialogs.OneButtonDialog;
import net.ralnolin.oil_rush.locations.LocationHome;
import net.ralnolin.oil_rush.model.CaseSlot;
import net.ralnolin.oil_rush.model.CaseSlotState;
import net.ralnolin.oil_rush.model.CaseType;
import net.ralnolin.oil_rush.model.ConstructorPart;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.utils.CaseUtils;
import net.ralnolin.oil_rush.utils.EntityUtils;
import net.ralnolin.oil_rush.utils.StringAssistant;

/**
 * The three case slots at home, scene items "case_slot_1" to "case_slot_3", each showing its
 * closed case in its child "case". An empty slot gets a new case of a random type when home is
 * prepared; a tap on a slot opens its CaseDialog.
 */
public class CaseController {

    private final LocationHome locationHome;
    private final UserData userData;
    /**
     * Keyed by slot; filled once in the constructor for every CaseSlot.
     */
    private final Map<CaseSlot, ItemWrapper> caseImages = new EnumMap<>(CaseSlot.class);
    private CaseDialog caseDialog;

    public CaseController(LocationHome locationHome) {
        this.locationHome = locationHome;
        userData = UserData.get();
        for (final CaseSlot caseSlot : CaseSlot.values()) {
            // Empty slots are filled before updateSlots runs, so every slot starts with a case.
            if (CaseUtils.getSlotState(userData, caseSlot) == CaseSlotState.EMPTY) {
                CaseType[] caseTypes = CaseType.values();
                // MathUtils.random(n) includes both ends: with 3 types, the index is 0, 1 or 2.
                CaseUtils.putCase(userData, caseSlot, caseTypes[MathUtils.random(caseTypes.length - 1)]);
            }
            // Ordinal 0 maps to "case_slot_1", so the enum order must match the scene item
            // numbering.
            String itemId = "case_slot_" + (caseSlot.ordinal() + 1);
            caseImages.put(caseSlot, locationHome.getItemWrapper(itemId).getChild("case"));
            locationHome.setupHiddenTouchActorByEntityId(itemId).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // A new dialog each time: an opened one keeps showing its prizes.
                    caseDialog = new CaseDialog(locationHome.getGameOil(), locationHome.getSceneLoader(), CaseController.this, caseSlot);
                    caseDialog.show(locationHome);
                }
            });
        }
        updateSlots();
    }

    /**
     * Refreshes the slots and the case dialog on screen, e.g. after a video shortened a countdown.
     */
    public void updateState() {
        updateSlots();
        // A dialog whose slide-out has finished has no parent and is left alone.
        if (caseDialog != null && caseDialog.hasParent()) {
            caseDialog.updateState();
        }
    }

    private void updateSlots() {
        for (CaseSlot caseSlot : CaseSlot.values()) {
            CaseType caseType = CaseUtils.getCaseForSlot(userData, caseSlot);
            ItemWrapper caseImage = caseImages.get(caseSlot);
            // A slot with no case hides its image; otherwise the image gets that case type's
            // closed texture.
            EntityUtils.setVisible(caseImage.getEntity(), caseType != null);
            if (caseType != null) {
                caseImage.getComponent(TextureRegionComponent.class).region =
                        locationHome.getSceneLoader().getRm().getTextureRegion(caseType.getClosedTextureName());
            }
        }
    }

    public void onCaseStartOpen() {
        updateSlots();
    }

    public void onCaseOpened() {
        updateSlots();
    }

    /**
     * Names the parts a case gave, one dialog after the other.
     */
    public void showPartDialogs(ConstructorPart... parts) {
        showPartDialog(parts, 0);
    }

    /**
     * Each part's dialog opens only from the previous one's onClose. Past the last index the chain
     * stops, so zero parts shows nothing.
     */
    private void showPartDialog(final ConstructorPart[] parts, final int index) {
        if (index < parts.length) {
            new OneButtonDialog(locationHome.getSceneLoader())
                    .setTexts(StringAssistant.get().getString("case_dialog_part_title"),
                            StringAssistant.get().getString(parts[index].getNameKey()))
                    .setCallback(new OneButtonDialog.Callback() {
                        @Override
                        public void onClose() {
                            // onClose fires when the slide-out starts, so the next dialog slides
                            // in while the previous one is still leaving.
                            showPartDialog(parts, index + 1);
                        }
                    })
                    .show(locationHome);
        }
    }
}
