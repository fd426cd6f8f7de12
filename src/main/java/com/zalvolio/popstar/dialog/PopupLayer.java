package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.FontCache;
import com.zalvolio.popstar.effect.ScoreTextFactory;
import com.zalvolio.popstar.listener.MainMenuScene;
import com.zalvolio.popstar.storage.GameConfig;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.res.RegionRes;

/**
 * Modal layer that builds one dialog when constructed. The first constructor argument picks the
 * dialog, and each dialog's widgets go into their own MatchLayer child.
 */
public class PopupLayer
  extends MatchLayer
{
  final MainMenuScene gameScene;
  /**
   * Starts false. While it stays false, the confirm button of prompt type 1 does nothing (see
   * ConfirmClickListener).
   */
  boolean allowFinish = false;
  
  /**
   * Needs at least one int. Types 1 and 2 also read a second one, and other type values attach
   * nothing.
   */
  public PopupLayer(Scene scene, int... paramVarArgs)
  {
    super(scene);
    // The scene must be a MainMenuScene, or this cast throws ClassCastException.
    this.gameScene = ((MainMenuScene)scene);
    // 1 prompt (arg is the prompt index), 2 reward pack (arg is the pack kind), 3 help, 4 newbie
    // gift, 5 start tip, 6 help tip.
    if (paramVarArgs[0] == 1) {
      showPrompt(paramVarArgs[1]);
    } else if (paramVarArgs[0] == 2) {
      showReward(paramVarArgs[1]);
    } else if (paramVarArgs[0] == 3) {
      showHelp();
    } else if (paramVarArgs[0] == 4) {
      showNewbieGift();
    } else if (paramVarArgs[0] == 5) {
      showStartTip();
    } else if (paramVarArgs[0] == 6) {
      showHelpTip();
    }
  }
  
  /**
   * The tip content is built by RewardLayer in mode 1 and attached under this layer.
   */
  public void showStartTip()
  {
    attachChild(new RewardLayer(this.gameScene, 1));
  }
  
  /**
   * Yes/no prompt. paramInt is 1-based, selects the message and is passed to both button
   * listeners. Type 2 relabels the buttons, and type 1 also opens reward pack 2 on top.
   */
  public void showPrompt(int paramInt)
  {
    MatchLayer localMatchLayer = new MatchLayer(this.gameScene);
    AnimatedSprite localAnimatedSprite1 = new AnimatedSprite(0.0F, 0.0F, "frame4.png", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite2 = new AnimatedSprite(0.0F, 0.0F, "text_tishi", getVertexBufferObjectManager());
    ButtonSprite localButtonSprite1 = new ButtonSprite(0.0F, 0.0F, "btn", getVertexBufferObjectManager());
    ButtonSprite localButtonSprite2 = new ButtonSprite(0.0F, 0.0F, "btn", getVertexBufferObjectManager());
    // The capacity of 10 characters lets setText below swap in the longer type-2 labels. A Text
    // built without a capacity is sized to its initial string, and a longer setText fails.
    Text localText1 = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), "是", 10, getVertexBufferObjectManager());
    Text localText2 = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), "否", 10, getVertexBufferObjectManager());
    // paramInt must be in 1..PROMPT_TEXTS.length. For example, 1 reads element 0, and 0 throws
    // ArrayIndexOutOfBoundsException.
    Text localText3 = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), GameConfig.PROMPT_TEXTS[(paramInt - 1)], getVertexBufferObjectManager());
    if (paramInt == 2)
    {
      localText1.setText("重新开始");
      localText2.setText("继续游戏");
    }
    localButtonSprite1.setScale(1.1F);
    localButtonSprite2.setScale(1.1F);
    localText1.setScale(2.0F);
    localText2.setScale(2.0F);
    localText3.setScale(1.5F);
    // Set before any positioning, because every later position is derived from this frame's centre
    // or top.
    localAnimatedSprite1.setHeight(300.0F);
    // The frame sits 40 above the layer centre, leaving room for the buttons below it.
    localAnimatedSprite1.setCentrePosition(localMatchLayer.getCentreX(), localMatchLayer.getCentreY() - 40.0F);
    // The title is centred on the frame's top edge, so it straddles the border.
    localAnimatedSprite2.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getY());
    // The buttons sit 120 left and right of the frame centre and 40 below it. On a 720-wide layer
    // that puts them at x 240 and 480.
    localButtonSprite1.setCentrePosition(localAnimatedSprite1.getCentreX() - 120.0F, localAnimatedSprite1.getCentreY() + 40.0F);
    localButtonSprite2.setCentrePosition(localAnimatedSprite1.getCentreX() + 120.0F, localAnimatedSprite1.getCentreY() + 40.0F);
    // Labels are nudged +10/+14 from the button centre to sit on the button art at scale 1.1.
    localText1.setCentrePosition(localButtonSprite1.getCentreX() + 10.0F, localButtonSprite1.getCentreY() + 14.0F);
    localText2.setCentrePosition(localButtonSprite2.getCentreX() + 10.0F, localButtonSprite2.getCentreY() + 14.0F);
    localText3.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getCentreY() - 35.0F);
    // Attach order is draw order. The frame goes first so the title, buttons and labels render
    // over it.
    attachChild(localMatchLayer);
    localMatchLayer.attachChild(localAnimatedSprite1);
    localMatchLayer.attachChild(localAnimatedSprite2);
    localMatchLayer.attachChild(localButtonSprite1);
    localMatchLayer.attachChild(localButtonSprite2);
    localMatchLayer.attachChild(localText1);
    localMatchLayer.attachChild(localText2);
    localMatchLayer.attachChild(localText3);
    // Yes and no get different listeners, both bound to this prompt's type.
    localButtonSprite1.setOnClickListener(new ConfirmClickListener(this, paramInt));
    localButtonSprite2.setOnClickListener(new MenuOptionClickListener(this, paramInt));
    // Shown after the prompt is attached, so the reward panel is drawn above the prompt.
    if (paramInt == 1) {
      showReward(2);
    }
  }
  
  public void showHelpTip()
  {
    attachChild(new RewardLayer(this.gameScene, 2));
  }
  
  /**
   * Gift pack panel. paramInt 1 selects the first title and the 5 price line, and any other value
   * gets the second title and the 10 price line.
   */
  public void showReward(int paramInt)
  {
    MatchLayer localMatchLayer = new MatchLayer(this.gameScene);
    AnimatedSprite localAnimatedSprite1 = new AnimatedSprite(0.0F, 0.0F, "frame4.png", getVertexBufferObjectManager());
    // Only 1 is special, so 0, 2 or any other value shows the same title.
    String str = paramInt == 1 ? "text_xianshi" : "text_zhuli";
    AnimatedSprite localAnimatedSprite2 = new AnimatedSprite(0.0F, 0.0F, str, getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite3 = new AnimatedSprite(0.0F, 0.0F, "sta_package", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite4 = new AnimatedSprite(0.0F, 0.0F, "text_song", getVertexBufferObjectManager());
    ButtonSprite localButtonSprite1 = new ButtonSprite(0.0F, 0.0F, "btn_closelb", getVertexBufferObjectManager());
    ButtonSprite localButtonSprite2 = new ButtonSprite(0.0F, 0.0F, "btn_yellow", getVertexBufferObjectManager());
    Text localText = new Text(0.0F, 0.0F, FontCache.getFont("wr_30"), "领取礼包", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite5 = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite6 = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite7 = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite8 = new AnimatedSprite(0.0F, 0.0F, "sta_boom", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite9 = new AnimatedSprite(0.0F, 0.0F, "sta_discoloration", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite10 = new AnimatedSprite(0.0F, 0.0F, "sta_reload", getVertexBufferObjectManager());
    // Each of the three items shows a fixed count of X5, whatever paramInt is.
    Text localText1 = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), "X5", getVertexBufferObjectManager());
    localText1.setScale(1.5F);
    Text localText2 = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), "X5", getVertexBufferObjectManager());
    localText2.setScale(1.5F);
    Text localText3 = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), "X5", getVertexBufferObjectManager());
    localText3.setScale(1.5F);
    // The price text must track the title chosen above, since both branch on the same paramInt
    // test.
    String str2 = paramInt == 1 ? "需支付信息费5元" : "需支付信息费10元";
    Text localText4 = new Text(0.0F, 0.0F, FontCache.getFont("wr_18"), str2, getVertexBufferObjectManager());
    localText4.setScale(1.25F);
    localText.setScale(1.25F);
    // Six copies of the same region are used as sparkles, two per item picture.
    AnimatedSprite localAnimatedSprite11 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite12 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite13 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite14 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite15 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite16 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    // Centred on this layer rather than on the new MatchLayer, unlike showPrompt and showHelp.
    localAnimatedSprite1.setCentrePosition(getCentreX(), getCentreY());
    localAnimatedSprite2.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getY());
    // The close button's right edge is aligned with the frame's right edge.
    localButtonSprite1.setRightPosition(localAnimatedSprite1.getRightX(), localAnimatedSprite1.getRightY());
    // The claim button sits 80 below the frame centre, and its label sits 4 lower to match the
    // button art.
    localButtonSprite2.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getCentreY() + 80.0F);
    localText.setCentrePosition(localButtonSprite2.getCentreX(), localButtonSprite2.getCentreY() + 4.0F);
    // The pack icon starts 50 above the frame's top edge, so it pokes out of the frame.
    localAnimatedSprite3.setPosition(localAnimatedSprite1.getX(), localAnimatedSprite1.getY() - 50.0F);
    localAnimatedSprite4.setPosition(localAnimatedSprite1.getX() + 40.0F, localAnimatedSprite1.getY() + 60.0F);
    localAnimatedSprite4.setScale(1.3F);
    // Item pictures go at centre-150, centre and centre+150. The middle one is raised 60 and the
    // outer two 10, giving an arc.
    localAnimatedSprite5.setCentrePosition(localAnimatedSprite1.getCentreX() - 150.0F, localAnimatedSprite1.getCentreY() - 10.0F);
    localAnimatedSprite6.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getCentreY() - 60.0F);
    localAnimatedSprite7.setCentrePosition(localAnimatedSprite1.getCentreX() + 150.0F, localAnimatedSprite1.getCentreY() - 10.0F);
    localAnimatedSprite8.setCentrePosition(localAnimatedSprite5.getCentreX(), localAnimatedSprite5.getCentreY());
    localAnimatedSprite9.setCentrePosition(localAnimatedSprite6.getCentreX(), localAnimatedSprite6.getCentreY());
    localAnimatedSprite10.setCentrePosition(localAnimatedSprite7.getCentreX(), localAnimatedSprite7.getCentreY());
    // Counts start at each picture's right edge and vertical centre, so they follow the pictures
    // if those move.
    localText1.setPosition(localAnimatedSprite5.getRightX(), localAnimatedSprite5.getCentreY());
    localText2.setPosition(localAnimatedSprite6.getRightX(), localAnimatedSprite6.getCentreY());
    localText3.setPosition(localAnimatedSprite7.getRightX(), localAnimatedSprite7.getCentreY());
    // Sparkle offsets are per picture, two per item: one near the left edge and one near the
    // right.
    localAnimatedSprite11.setCentrePosition(localAnimatedSprite5.getX() + 25.0F, localAnimatedSprite5.getCentreY() - 10.0F);
    localAnimatedSprite12.setCentrePosition(localAnimatedSprite5.getRightX() - 20.0F, localAnimatedSprite5.getCentreY() - 15.0F);
    localAnimatedSprite13.setCentrePosition(localAnimatedSprite6.getX() + 30.0F, localAnimatedSprite6.getCentreY());
    localAnimatedSprite14.setCentrePosition(localAnimatedSprite6.getRightX() - 30.0F, localAnimatedSprite6.getCentreY());
    localAnimatedSprite15.setCentrePosition(localAnimatedSprite7.getX() + 45.0F, localAnimatedSprite7.getCentreY() - 20.0F);
    localAnimatedSprite16.setCentrePosition(localAnimatedSprite7.getRightX() - 30.0F, localAnimatedSprite7.getCentreY() - 7.0F);
    localText4.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getBottomY() - 50.0F);
    // Attach order is draw order. The frame goes first, and sparkles go last so they render over
    // the item pictures.
    attachChild(localMatchLayer);
    localMatchLayer.attachChild(localAnimatedSprite1);
    localMatchLayer.attachChild(localAnimatedSprite2);
    localMatchLayer.attachChild(localAnimatedSprite3);
    localMatchLayer.attachChild(localButtonSprite1);
    localMatchLayer.attachChild(localButtonSprite2);
    localMatchLayer.attachChild(localText);
    localMatchLayer.attachChild(localAnimatedSprite4);
    localMatchLayer.attachChild(localAnimatedSprite5);
    localMatchLayer.attachChild(localAnimatedSprite6);
    localMatchLayer.attachChild(localAnimatedSprite7);
    localMatchLayer.attachChild(localAnimatedSprite8);
    localMatchLayer.attachChild(localAnimatedSprite9);
    localMatchLayer.attachChild(localAnimatedSprite10);
    localMatchLayer.attachChild(localText1);
    localMatchLayer.attachChild(localText2);
    localMatchLayer.attachChild(localText3);
    localMatchLayer.attachChild(localText4);
    localMatchLayer.attachChild(localAnimatedSprite11);
    localMatchLayer.attachChild(localAnimatedSprite12);
    localMatchLayer.attachChild(localAnimatedSprite13);
    localMatchLayer.attachChild(localAnimatedSprite14);
    localMatchLayer.attachChild(localAnimatedSprite15);
    localMatchLayer.attachChild(localAnimatedSprite16);
    // Both listeners get this panel's MatchLayer as well as paramInt.
    localButtonSprite1.setOnClickListener(new SlideOutClickListener2(this, paramInt, localMatchLayer));
    localButtonSprite2.setOnClickListener(new AdOptionClickListener(this, paramInt, localMatchLayer));
  }
  
  /**
   * Same layout as showReward, but with its own title, a fixed X1 count per item, the wr_24_2 font
   * and one fixed price line. Its buttons take no pack type.
   */
  public void showNewbieGift()
  {
    MatchLayer localMatchLayer = new MatchLayer(this.gameScene);
    AnimatedSprite localAnimatedSprite1 = new AnimatedSprite(0.0F, 0.0F, "frame4.png", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite2 = new AnimatedSprite(0.0F, 0.0F, "text_xinshou.png", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite3 = new AnimatedSprite(0.0F, 0.0F, "xinshou.png", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite4 = new AnimatedSprite(0.0F, 0.0F, "text_song", getVertexBufferObjectManager());
    ButtonSprite localButtonSprite1 = new ButtonSprite(0.0F, 0.0F, "btn_closelb", getVertexBufferObjectManager());
    ButtonSprite localButtonSprite2 = new ButtonSprite(0.0F, 0.0F, "btn_yellow", getVertexBufferObjectManager());
    Text localText = new Text(0.0F, 0.0F, FontCache.getFont("wr_30"), "领取礼包", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite5 = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite6 = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite7 = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite8 = new AnimatedSprite(0.0F, 0.0F, "sta_boom", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite9 = new AnimatedSprite(0.0F, 0.0F, "sta_discoloration", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite10 = new AnimatedSprite(0.0F, 0.0F, "sta_reload", getVertexBufferObjectManager());
    // wr_24_2 is used here, while showReward uses wr_24 for the same count labels.
    Text localText1 = new Text(0.0F, 0.0F, FontCache.getFont("wr_24_2"), "X1", getVertexBufferObjectManager());
    localText1.setScale(1.5F);
    Text localText2 = new Text(0.0F, 0.0F, FontCache.getFont("wr_24_2"), "X1", getVertexBufferObjectManager());
    localText2.setScale(1.5F);
    Text localText3 = new Text(0.0F, 0.0F, FontCache.getFont("wr_24_2"), "X1", getVertexBufferObjectManager());
    localText3.setScale(1.5F);
    Text localText4 = new Text(0.0F, 0.0F, FontCache.getFont("wr_24_2"), "仅需0.1元", getVertexBufferObjectManager());
    localText4.setScale(1.25F);
    localText.setScale(1.25F);
    AnimatedSprite localAnimatedSprite11 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite12 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite13 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite14 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite15 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite16 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    localAnimatedSprite1.setCentrePosition(getCentreX(), getCentreY());
    localAnimatedSprite2.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getY());
    localButtonSprite1.setRightPosition(localAnimatedSprite1.getRightX(), localAnimatedSprite1.getRightY());
    localButtonSprite2.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getCentreY() + 80.0F);
    localText.setCentrePosition(localButtonSprite2.getCentreX(), localButtonSprite2.getCentreY() + 4.0F);
    // This picture is raised 70 instead of the 50 used in showReward.
    localAnimatedSprite3.setPosition(localAnimatedSprite1.getX(), localAnimatedSprite1.getY() - 70.0F);
    localAnimatedSprite4.setPosition(localAnimatedSprite1.getX() + 40.0F, localAnimatedSprite1.getY() + 60.0F);
    localAnimatedSprite4.setScale(1.3F);
    localAnimatedSprite5.setCentrePosition(localAnimatedSprite1.getCentreX() - 150.0F, localAnimatedSprite1.getCentreY() - 10.0F);
    localAnimatedSprite6.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getCentreY() - 60.0F);
    localAnimatedSprite7.setCentrePosition(localAnimatedSprite1.getCentreX() + 150.0F, localAnimatedSprite1.getCentreY() - 10.0F);
    localAnimatedSprite8.setCentrePosition(localAnimatedSprite5.getCentreX(), localAnimatedSprite5.getCentreY());
    localAnimatedSprite9.setCentrePosition(localAnimatedSprite6.getCentreX(), localAnimatedSprite6.getCentreY());
    localAnimatedSprite10.setCentrePosition(localAnimatedSprite7.getCentreX(), localAnimatedSprite7.getCentreY());
    localText1.setPosition(localAnimatedSprite5.getRightX(), localAnimatedSprite5.getCentreY());
    localText2.setPosition(localAnimatedSprite6.getRightX(), localAnimatedSprite6.getCentreY());
    localText3.setPosition(localAnimatedSprite7.getRightX(), localAnimatedSprite7.getCentreY());
    localAnimatedSprite11.setCentrePosition(localAnimatedSprite5.getX() + 25.0F, localAnimatedSprite5.getCentreY() - 10.0F);
    localAnimatedSprite12.setCentrePosition(localAnimatedSprite5.getRightX() - 20.0F, localAnimatedSprite5.getCentreY() - 15.0F);
    localAnimatedSprite13.setCentrePosition(localAnimatedSprite6.getX() + 30.0F, localAnimatedSprite6.getCentreY());
    localAnimatedSprite14.setCentrePosition(localAnimatedSprite6.getRightX() - 30.0F, localAnimatedSprite6.getCentreY());
    localAnimatedSprite15.setCentrePosition(localAnimatedSprite7.getX() + 45.0F, localAnimatedSprite7.getCentreY() - 20.0F);
    localAnimatedSprite16.setCentrePosition(localAnimatedSprite7.getRightX() - 30.0F, localAnimatedSprite7.getCentreY() - 7.0F);
    localText4.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getBottomY() - 50.0F);
    attachChild(localMatchLayer);
    localMatchLayer.attachChild(localAnimatedSprite1);
    localMatchLayer.attachChild(localAnimatedSprite2);
    localMatchLayer.attachChild(localAnimatedSprite3);
    localMatchLayer.attachChild(localButtonSprite1);
    localMatchLayer.attachChild(localButtonSprite2);
    localMatchLayer.attachChild(localText);
    localMatchLayer.attachChild(localAnimatedSprite4);
    localMatchLayer.attachChild(localAnimatedSprite5);
    localMatchLayer.attachChild(localAnimatedSprite6);
    localMatchLayer.attachChild(localAnimatedSprite7);
    localMatchLayer.attachChild(localAnimatedSprite8);
    localMatchLayer.attachChild(localAnimatedSprite9);
    localMatchLayer.attachChild(localAnimatedSprite10);
    localMatchLayer.attachChild(localText1);
    localMatchLayer.attachChild(localText2);
    localMatchLayer.attachChild(localText3);
    localMatchLayer.attachChild(localText4);
    localMatchLayer.attachChild(localAnimatedSprite11);
    localMatchLayer.attachChild(localAnimatedSprite12);
    localMatchLayer.attachChild(localAnimatedSprite13);
    localMatchLayer.attachChild(localAnimatedSprite14);
    localMatchLayer.attachChild(localAnimatedSprite15);
    localMatchLayer.attachChild(localAnimatedSprite16);
    // Unlike showReward, these listeners get neither a type nor the panel layer.
    localButtonSprite1.setOnClickListener(new RestartClickListener(this));
    localButtonSprite2.setOnClickListener(new BonusAdClickListener(this));
  }
  
  /**
   * Help panel: a 900-high frame with two pictures, rule lines and one row per prop. Its only
   * button closes it.
   */
  public void showHelp()
  {
    MatchLayer localMatchLayer = new MatchLayer(this.gameScene);
    AnimatedSprite localAnimatedSprite1 = new AnimatedSprite(0.0F, 0.0F, "frame3.png", getVertexBufferObjectManager());
    // Set right after construction so the centring below uses the 900 height.
    localAnimatedSprite1.setHeight(900.0F);
    AnimatedSprite localAnimatedSprite2 = new AnimatedSprite(0.0F, 0.0F, "text_bangzhu", getVertexBufferObjectManager());
    ButtonSprite localButtonSprite = new ButtonSprite(0.0F, 0.0F, "btn_closelb", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite3 = new AnimatedSprite(0.0F, 0.0F, "sta_boom", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite4 = new AnimatedSprite(0.0F, 0.0F, "sta_discoloration", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite5 = new AnimatedSprite(0.0F, 0.0F, "sta_reload", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite6 = new AnimatedSprite(0.0F, 0.0F, "help_picture1.jpg", getVertexBufferObjectManager());
    AnimatedSprite localAnimatedSprite7 = new AnimatedSprite(0.0F, 0.0F, "help_picture2.jpg", getVertexBufferObjectManager());
    // The x/y given here are replaced by the setPosition calls below, so only the string and 36
    // take effect.
    Text localText1 = ScoreTextFactory.createScoreText(localMatchLayer, localMatchLayer.getCentreX() - 150.0F, localMatchLayer.getY() + 100.0F, "玩法:点击颜色连接在一起的星星消除,", 36);
    Text localText2 = ScoreTextFactory.createScoreText(localMatchLayer, localMatchLayer.getCentreX() - 150.0F, localMatchLayer.getY() + 200.0F, "分数达到目标即可通关.", 36);
    Text localText3 = ScoreTextFactory.createScoreText(localMatchLayer, localMatchLayer.getCentreX() - 150.0F, localMatchLayer.getY() + 300.0F, "消灭的星星越多得到的分数越高.", 36);
    Text localText4 = ScoreTextFactory.createScoreText(localMatchLayer, localMatchLayer.getCentreX() - 150.0F, localMatchLayer.getY() + 400.0F, "道具:", 36);
    Text localText5 = ScoreTextFactory.createScoreText(localMatchLayer, localMatchLayer.getCentreX() - 150.0F, localMatchLayer.getY() + 500.0F, "炸弹:消除选中星星的周围9颗星星", 36);
    Text localText6 = ScoreTextFactory.createScoreText(localMatchLayer, localMatchLayer.getCentreX() - 150.0F, localMatchLayer.getY() + 600.0F, "刷子:可随意改变选中星星的颜色", 36);
    Text localText7 = ScoreTextFactory.createScoreText(localMatchLayer, localMatchLayer.getCentreX() - 150.0F, localMatchLayer.getY() + 700.0F, "旋转:使用后所有的星星颜色随机", 36);
    localAnimatedSprite1.setCentrePosition(localMatchLayer.getCentreX(), localMatchLayer.getCentreY());
    localAnimatedSprite2.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getY());
    // The close button sits 20 inside the frame's right edge and 40 below its top.
    localButtonSprite.setCentrePosition(localAnimatedSprite1.getRightX() - 20.0F, localAnimatedSprite1.getY() + 40.0F);
    // The first picture is placed before text 1 and 2, which are offset from its top-left corner.
    localAnimatedSprite6.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getCentreY() - 200.0F);
    localText1.setPosition(localAnimatedSprite6.getX() - 40.0F, localAnimatedSprite6.getY() - 100.0F);
    localText2.setPosition(localAnimatedSprite6.getX() - 50.0F, localAnimatedSprite6.getY() - 50.0F);
    localAnimatedSprite7.setCentrePosition(localAnimatedSprite1.getCentreX(), localAnimatedSprite1.getCentreY());
    localText3.setPosition(localAnimatedSprite7.getX() - 40.0F, localAnimatedSprite7.getY() - 50.0F);
    // Prop icons form a column 55 in from the frame's left edge. Each one is centred 150 below the
    // top of the one above, so these three lines must stay in this order.
    localAnimatedSprite3.setCentrePosition(localAnimatedSprite1.getX() + 55.0F, localAnimatedSprite1.getCentreY() + 140.0F);
    localAnimatedSprite4.setCentrePosition(localAnimatedSprite1.getX() + 55.0F, localAnimatedSprite3.getY() + 150.0F);
    localAnimatedSprite5.setCentrePosition(localAnimatedSprite1.getX() + 55.0F, localAnimatedSprite4.getY() + 150.0F);
    // Descriptions start 80 right of each icon and share its centre line.
    localText5.setPosition(localAnimatedSprite3.getRightX() + 80.0F, localAnimatedSprite3.getCentreY());
    localText6.setPosition(localAnimatedSprite4.getRightX() + 80.0F, localAnimatedSprite4.getCentreY());
    localText7.setPosition(localAnimatedSprite5.getRightX() + 80.0F, localAnimatedSprite5.getCentreY());
    // The "道具:" header hangs 30 above the first prop icon, so it must follow that icon's
    // positioning.
    localText4.setPosition(localAnimatedSprite3.getX() + 20.0F, localAnimatedSprite3.getY() - 30.0F);
    attachChild(localMatchLayer);
    localMatchLayer.attachChild(localAnimatedSprite1);
    localMatchLayer.attachChild(localAnimatedSprite2);
    localMatchLayer.attachChild(localButtonSprite);
    localMatchLayer.attachChild(localText1);
    localMatchLayer.attachChild(localText2);
    localMatchLayer.attachChild(localText3);
    localMatchLayer.attachChild(localText4);
    localMatchLayer.attachChild(localText5);
    localMatchLayer.attachChild(localText6);
    localMatchLayer.attachChild(localText7);
    localMatchLayer.attachChild(localAnimatedSprite3);
    localMatchLayer.attachChild(localAnimatedSprite4);
    localMatchLayer.attachChild(localAnimatedSprite5);
    localMatchLayer.attachChild(localAnimatedSprite6);
    localMatchLayer.attachChild(localAnimatedSprite7);
    localButtonSprite.setOnClickListener(new CloseClickListener(this));
  }
}
