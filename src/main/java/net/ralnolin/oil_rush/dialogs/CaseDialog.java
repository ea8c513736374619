/*
 * A modal dialog for one case slot that shows the case and lets the player start its timer, speed
 * it up with a video ad, open it when ready and see the prizes. updateState reads the slot's case
 * type and start time from UserData through CaseUtils, caches them, derives the slot state and
 * toggles the buttons to match. act redraws the countdown about once a second and re-reads the
 * state when it reaches zero. openCase rolls the prizes, applies them, clears the slot and
 * switches the dialog into prize-display mode. show must run before hide or openCase, since it
 * sets scene, which both use.
 */
package net.ralnolin.oil_rush.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.ralnolin.oil_rush.OilGame;
import net.ralnolin.oil_rush.dialogs.util.CasePrizeView;
import net.ralnolin.oil_rush.items.CaseController;
import net.ralnolin.oil_rush.locations.LocationHome;
import net.ralnolin.oil_rush.locations.LocationScene;
import net.ralnolin.oil_rush.model.CaseSlot;
import net.ralnolin.oil_rush.model.CaseSlotState;
import net.ralnolin.oil_rush.model.CaseType;
import net.ralnolin.oil_rush.model.ConstructorPart;
import net.ralnolin.oil_rush.model.Prize;
import net.ralnolin.oil_rush.model.UserData;
import net.ralnolin.oil_rush.model.VideoIntent;
import net.ralnolin.oil_rush.scripts.InterstitialButtonListener;
import net.ralnolin.oil_rush.scripts.ScaleButtonTouchScript;
import net.ralnolin.oil_rush.utils.ActorUtils;
import net.ralnolin.oil_rush.utils.CaseUtils;
import net.ralnolin.oil_rush.utils.OilSceneLoader;
import net.ralnolin.oil_rush.utils.PrizeUtils;
import net.ralnolin.oil_rush.utils.SoundPlayer;
import net.ralnolin.oil_rush.utils.StringAssistant;

public class CaseDialog extends WidgetGroup implements DialogInterface {
	/**
	 * Hours are not wrapped at 24, so the first field can grow past two digits.
	 */
	private static final String TIME_FORMAT = "%02d:%02d:%02d";
	private Label titleLabel;
	private LocationScene scene;
	private CompositeActor contentParent;
	private Label prizeRowLabel;
	private CompositeActor hiddenPrizeView;
	/**
	 * Once true, updateState stops reading the slot and only lays out the prizes.
	 */
	private boolean opened;
	private CompositeActor buttonClose;
	private CompositeActor buttonOpen;
	private CompositeActor buttonStart;
	private Label countdownLabel;
	private CompositeActor buttonVideo;
	/**
	 * These three fields are a snapshot from the last non-opened updateState, and openCase and act
	 * rely on them instead of reading UserData again.
	 */
	private CaseType cachedCaseType;
	private long cachedStartOpenTime;
	private CaseSlotState cachedSlotState;
	private List<Prize> prizes;
	/**
	 * Seconds since updateState last reset it; lastCountdownUpdateTimer holds its value at the
	 * last label refresh.
	 */
	private float countdownUpdateTimer;
	private float lastCountdownUpdateTimer;
	/**
	 * Views are added as needed and reused across updates; surplus ones are hidden, never removed.
	 */
	private List<CasePrizeView> prizeViews = new ArrayList<>();
	private final OilSceneLoader sceneLoader;
	private final Image backShadow;
	private Image caseImage;
	private CompositeActor buttonTimer;
	private CompositeActor buttonOk;
	private OilGame oilGame;
	private CaseController caseController;
	private CaseSlot caseSlot;
	private UserData userData;

	public CaseDialog(OilGame parent, OilSceneLoader sceneLoader, CaseController caseController, CaseSlot caseSlot) {
		this.oilGame = parent;
		this.sceneLoader = sceneLoader;
		this.caseController = caseController;
		this.caseSlot = caseSlot;
		setSize(960, 1280);
		setPosition(0, 0);
		setTouchable(Touchable.enabled);
		userData = UserData.get();

		backShadow = new Image(sceneLoader.getRm().getTextureRegion("transparentfull"));
		// The shadow is 400 units taller than the dialog and shifted down by 200, so it reaches
		// past the top and bottom edges.
		backShadow.setSize(960, 1680);
		backShadow.setPosition(0, -200);
		backShadow.setVisible(false);
		addActor(backShadow);

		CompositeItemVO vo = sceneLoader.loadVoFromLibrary("dialog_case");
		this.contentParent = new CompositeActor(vo, sceneLoader.getRm());
		contentParent.setPosition((960 - contentParent.getWidth()) / 2, (1280 - contentParent.getHeight()) / 2);

		// label
		titleLabel = ActorUtils.getLabel(contentParent, "title_text");
		ActorUtils.setupI18nLabel(contentParent, "start_text", "case_dialog_start");
		ActorUtils.setupI18nLabel(contentParent, "open_text", "case_dialog_open");
		ActorUtils.setupI18nLabel(contentParent, "video_text", "case_dialog_minus_minutes");
		prizeRowLabel = ActorUtils.setupI18nLabel(contentParent, "prize_text", "case_dialog_prizes_title");
		countdownLabel = ActorUtils.getLabel(contentParent, "timer_text", false);

		// image
		caseImage = (Image) ActorUtils.getActor(contentParent, "case_image");
		hiddenPrizeView = (CompositeActor) ActorUtils.getActor(contentParent, "bonus_item");
		// A template that is never shown; updateState clones its VO for each prize view.
		hiddenPrizeView.setVisible(false);

		// controls
		buttonClose = (CompositeActor) contentParent.getItem("close_button");
		buttonClose.addScript(new ScaleButtonTouchScript());
		buttonClose.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hide();
			}
		});
		buttonClose.addListener(new InterstitialButtonListener(parent));

		buttonOpen = (CompositeActor) contentParent.getItem("open_button");
		buttonOpen.addScript(new ScaleButtonTouchScript());
		buttonOpen.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				openCase();
			}
		});
		buttonOpen.addListener(new InterstitialButtonListener(parent));

		buttonStart = (CompositeActor) contentParent.getItem("start_button");
		buttonStart.addScript(new ScaleButtonTouchScript());
		buttonStart.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				startOpenCase();
			}
		});
		buttonStart.addListener(new InterstitialButtonListener(parent));

		// Unlike the other buttons, the video button gets no InterstitialButtonListener.
		buttonVideo = (CompositeActor) contentParent.getItem("video_button");
		buttonVideo.addScript(new ScaleButtonTouchScript());
		buttonVideo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				tryWatchVideo();
			}
		});
		// It gets no listener; updateState only shows or hides it.
		buttonTimer = (CompositeActor) contentParent.getItem("timer_button");

		buttonOk = (CompositeActor) contentParent.getItem("ok_button");
		buttonOk.addScript(new ScaleButtonTouchScript());
		buttonOk.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hide();
			}
		});
		buttonOk.addListener(new InterstitialButtonListener(parent));

		addActor(contentParent);
		// Reading the slot here lets the layout match the slot state before the first show.
		updateState();
	}

	@Override
	public DialogInterface show(LocationScene scene) {
		// Any scene that is not a LocationHome makes this cast throw.
		this.scene = (LocationHome)scene;
		scene.addActiveDialog(this);
		clearActions();
		setPosition(0, 0);
		scene.addActorZ(this, 5);
		backShadow.setVisible(true);

		contentParent.clearActions();
		// The panel starts one dialog width left of its centred position and slides in over 0.25
		// s. For example, a content width of 800 starts it at 80 - 960 = -880.
		contentParent.setX((960 - contentParent.getWidth()) / 2 - getWidth());
		contentParent.addAction(Actions.moveTo((960 - contentParent.getWidth()) / 2, (1280 - contentParent.getHeight()) / 2, 0.25f));
		return this;
	}

	@Override
	public void hide() {
		clearActions();
		backShadow.setVisible(false);
		// The whole group slides right by its own width, out of view, and detaches only when that
		// move ends.
		addAction(Actions.sequence(Actions.moveTo(960, 0, 0.25f), Actions.run(new Runnable() {
			@Override
			public void run() {
				remove();
			}
		})));

		//process case parts, once: a second hide before the slide-out ends finds none
		List<ConstructorPart> parts = new ArrayList<>();
		if(prizes != null) {
			for(Prize prize : prizes) {
				if(prize.getPart() != null) {
					parts.add(prize.getPart());
				}
			}
			prizes.clear();
		}
		if(parts.size() > 0) {
			caseController.showPartDialogs(parts.toArray(new ConstructorPart[parts.size()]));
		}

		// This needs scene, which show assigns.
		scene.removeDialog(this);
	}

	@Override
	public void onBackKey() {
		hide();
	}

	private void startOpenCase() {
		CaseUtils.startOpenCase(userData, caseSlot);
		caseController.onCaseStartOpen();
		// updateState re-reads the slot, so the buttons follow whatever state CaseUtils now
		// reports.
		updateState();
	}

	private void openCase() {
		// cachedSlotState comes from the last updateState. Setting opened before anything else
		// makes a second tap do nothing.
		if(cachedSlotState == CaseSlotState.READY && !opened) {
			opened = true;
			prizes = PrizeUtils.getPrizesForCase(userData, oilGame.getPlatformType(), cachedCaseType);
			for(Prize prize : prizes) {
				PrizeUtils.applyPrize(userData, scene, prize);
			}
			// Prizes are applied before the slot is cleared. After this, updateState takes the
			// opened branch and never reads the emptied slot.
			CaseUtils.clearSlot(userData, caseSlot);
			caseController.onCaseOpened();
			updateState();

			SoundPlayer.get().playSound("open_box", 0.5f);
		}
	}

	private void tryWatchVideo() {
		// Each slot asks for its own video intent. A slot outside these three shows no ad.
		switch (caseSlot) {
			case SLOT_1:
				oilGame.showVideoAd(VideoIntent.SPEED_UP_CASE_SLOT_1);
				break;
			case SLOT_2:
				oilGame.showVideoAd(VideoIntent.SPEED_UP_CASE_SLOT_2);
				break;
			case SLOT_3:
				oilGame.showVideoAd(VideoIntent.SPEED_UP_CASE_SLOT_3);
				break;
		}
	}

	public void updateState() {
		if(opened) {
			float prizeWidth = hiddenPrizeView.getWidth();
			// Centres the row: VO width times 100, minus N prize widths and N - 1 gaps of 20,
			// halved. For example, VO width 8 and three 200-wide prizes give (800 - 600 - 40) / 2
			// = 80, so the views sit at 80, 300 and 520.
			float prizeX = (contentParent.getVo().width * 100 - prizes.size() * prizeWidth - (prizes.size() - 1) * 20) / 2;
			Gdx.app.log("[CaseDialog]", "updateState() : opened pw=" + contentParent.getWidth() + "; " + contentParent.getVo().width + "; l=" + prizeX);
			// The loop runs over the longer of the two lists: prizes fill views, creating any that
			// are missing, and leftover views are hidden.
			for(int i = 0; i < prizes.size() || i < prizeViews.size(); i++) {
				if(i < prizes.size()) {
					Prize prize = prizes.get(i);
					if(i >= prizeViews.size()) {
						CompositeActor child = new CompositeActor(hiddenPrizeView.getVo(), sceneLoader.getRm());
						child.setY(hiddenPrizeView.getY());
						// New views start at scale 0 so that the reveal below can grow them.
						child.setScale(0);
						contentParent.addActor(child);
						CasePrizeView view = new CasePrizeView();
						child.addScript(view);
						prizeViews.add(view);
					}
					prizeViews.get(i).setPrize(sceneLoader, prize);
					prizeViews.get(i).setVisible(true);
					prizeViews.get(i).setX(prizeX);
				} else {
					prizeViews.get(i).setVisible(false);
				}
				prizeX += prizeWidth + 20;
			}

			// The case wobbles +2.5, -5, +2.5 degrees over 0.6 s, ending level. It then swaps to
			// the opened texture and scales the prize views up one after another, 0.1 s apart.
			caseImage.addAction(Actions.sequence(Actions.rotateBy(2.5f, 0.15f), Actions.rotateBy(-5, 0.3f), Actions.rotateBy(2.5f, 0.15f), Actions.run(new Runnable() {
				@Override
				public void run() {
					caseImage.setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion(cachedCaseType.getOpenedTextureName())));
					SoundPlayer.get().playSound("win", 0.6f, false);
					for(int i = 0; i < prizeViews.size(); i++) {
						prizeViews.get(i).getActor().addAction(Actions.sequence(
								Actions.delay(i * 0.1f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										SoundPlayer.get().playSound("click", 0.6f, false);
									}
								}),
								Actions.scaleTo(1, 1, 0.15f)
						));
					}
					// The prize row title appears only after the reveal has started.
					prizeRowLabel.setVisible(true);

				}
			})));

			titleLabel.setText(StringAssistant.get().getString(cachedCaseType.getNameKey()));

			buttonStart.setVisible(false);
			buttonOpen.setVisible(false);
			buttonVideo.setVisible(false);
			buttonTimer.setVisible(false);
			buttonOk.setVisible(true);

			caseImage.setVisible(true);
		} else {
			cachedCaseType = CaseUtils.getCaseForSlot(userData, caseSlot);
			cachedStartOpenTime = CaseUtils.getOpenCaseTime(userData, caseSlot);
			// The state is derived from the type together with the start time, not stored.
			cachedSlotState = CaseUtils.getSlotState(cachedCaseType, cachedStartOpenTime);

			// Prize views from an earlier opened layout are hidden in every closed state.
			for(CasePrizeView view : prizeViews) {
				view.setVisible(false);
			}

			switch (cachedSlotState) {
				// The title text is left unchanged here, unlike in the other states.
				case EMPTY:
					prizeRowLabel.setVisible(false);
					buttonStart.setVisible(false);
					buttonOpen.setVisible(false);
					buttonVideo.setVisible(false);
					buttonTimer.setVisible(false);
					buttonOk.setVisible(false);
					caseImage.setVisible(false);
					break;
				case REST:
					titleLabel.setText(StringAssistant.get().getString(cachedCaseType.getNameKey()));
					prizeRowLabel.setVisible(false);
					buttonStart.setVisible(true);
					buttonOpen.setVisible(false);
					buttonVideo.setVisible(false);
					buttonTimer.setVisible(false);
					buttonOk.setVisible(false);
					caseImage.setVisible(true);
					caseImage.setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion(cachedCaseType.getClosedTextureName())));
					break;
				case COUNTDOWN:
					titleLabel.setText(StringAssistant.get().getString(cachedCaseType.getNameKey()));
					prizeRowLabel.setVisible(false);
					buttonStart.setVisible(false);
					buttonOpen.setVisible(false);
					buttonVideo.setVisible(true);
					buttonTimer.setVisible(true);
					buttonOk.setVisible(false);
					caseImage.setVisible(true);
					caseImage.setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion(cachedCaseType.getClosedTextureName())));
					break;
				case READY:
					titleLabel.setText(StringAssistant.get().getString(cachedCaseType.getNameKey()));
					prizeRowLabel.setVisible(false);
					buttonStart.setVisible(false);
					buttonOpen.setVisible(true);
					buttonVideo.setVisible(false);
					buttonTimer.setVisible(false);
					buttonOk.setVisible(false);
					caseImage.setVisible(true);
					caseImage.setDrawable(new TextureRegionDrawable(sceneLoader.getRm().getTextureRegion(cachedCaseType.getClosedTextureName())));
					break;
			}
		}
		// A zero timer makes act's first-frame check pass on the next frame, so the countdown
		// redraws at once.
		countdownUpdateTimer = 0;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(cachedSlotState == CaseSlotState.COUNTDOWN) {
			countdownUpdateTimer += delta;
			//refresh the countdown on the first frame and then at most once per second
			if(countdownUpdateTimer - lastCountdownUpdateTimer > 1.0f || countdownUpdateTimer == delta) {
				// Remaining ms equals the duration minus the elapsed time, clamped at 0. For
				// example, a duration of 3,600,000 with 1,000,000 elapsed leaves 2,600,000, shown
				// as 00:43:20.
				long countdownTimer = Math.max(cachedCaseType.getDuration() - (System.currentTimeMillis() - cachedStartOpenTime), 0L);
				countdownLabel.setText(String.format(Locale.ENGLISH, TIME_FORMAT,
						 countdownTimer / 3600000L,
						(countdownTimer % 3600000L) / 60000L,
						(countdownTimer % 60000L) / 1000L
				));
				lastCountdownUpdateTimer = countdownUpdateTimer;
				// At zero, the state is re-read, and ticking stops once the new state is no longer
				// COUNTDOWN.
				if(countdownTimer == 0) {
					updateState();
				}
			}
		}
	}
}
