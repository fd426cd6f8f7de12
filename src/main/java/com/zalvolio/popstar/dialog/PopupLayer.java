/*
 * Builds the menu's modal dialogs on top of a MainMenuScene, picking one builder from the first
 * constructor argument. Each panel builder creates a child MatchLayer and makes sprites and texts
 * at the origin. It then positions every piece relative to a frame sprite, attaches the panel to
 * this layer before filling it, and wires its buttons to package listeners that receive this
 * layer. Those listeners reach shared state through the package-private gameScene and allowFinish
 * fields. The tip builders instead attach a RewardLayer to this layer.
 */
package com.zalvolio.popstar.dialog;

import com.zalvolio.popstar.effect.FontCache;
import com.zalvolio.popstar.effect.TextFactory;
import com.zalvolio.popstar.listener.MainMenuScene;
import com.zalvolio.popstar.storage.GameConfig;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.entity.text.Text;
import com.orange.res.RegionRes;

public class PopupLayer
  extends MatchLayer
{
  /**
   * Listeners read this field to reach the scene, for example ConfirmClickListener calls getEngine
   * and hideMenu on it.
   */
  final MainMenuScene gameScene;
  /**
   * This class only initialises the flag to false. ConfirmClickListener reads it to decide whether
   * prompt action 1 may finish the game.
   */
  boolean allowFinish = false;
  
  /**
   * dialogArgs[0] picks the dialog type from 1 to 6, and dialogArgs[1] is read only for types 1
   * and 2, so those need at least two arguments. An empty array throws
   * ArrayIndexOutOfBoundsException. An unknown type leaves this layer with no children.
   */
  public PopupLayer(Scene scene, int... dialogArgs)
  {
    super(scene);
    // The cast throws ClassCastException unless the scene passed in is a MainMenuScene.
    this.gameScene = ((MainMenuScene)scene);
    if (dialogArgs[0] == 1) {
      showPrompt(dialogArgs[1]);
    } else if (dialogArgs[0] == 2) {
      showReward(dialogArgs[1]);
    } else if (dialogArgs[0] == 3) {
      showHelp();
    } else if (dialogArgs[0] == 4) {
      showNewbieGift();
    } else if (dialogArgs[0] == 5) {
      showStartTip();
    } else if (dialogArgs[0] == 6) {
      showHelpTip();
    }
  }
  
  /**
   * Type 5 adds RewardLayer variant 1 directly to this layer, with no panel or listeners of its
   * own here.
   */
  public void showStartTip()
  {
    attachChild(new RewardLayer(this.gameScene, 1));
  }
  
  /**
   * Yes/no prompt. promptIndex is 1-based, selects the message and is passed to both button
   * listeners. Type 2 relabels the buttons, and type 1 also opens reward pack 2 on top.
   */
  public void showPrompt(int promptIndex)
  {
    MatchLayer panel = new MatchLayer(this.gameScene);
    AnimatedSprite frame = new AnimatedSprite(0.0F, 0.0F, "frame4.png", getVertexBufferObjectManager());
    AnimatedSprite title = new AnimatedSprite(0.0F, 0.0F, "text_tishi", getVertexBufferObjectManager());
    ButtonSprite yesButton = new ButtonSprite(0.0F, 0.0F, "btn", getVertexBufferObjectManager());
    ButtonSprite noButton = new ButtonSprite(0.0F, 0.0F, "btn", getVertexBufferObjectManager());
    // Only these two labels get the extra 10 argument, and they are also the only texts later
    // changed with setText, when prompt 2 relabels them.
    Text yesLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), "是", 10, getVertexBufferObjectManager());
    Text noLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), "否", 10, getVertexBufferObjectManager());
    // promptIndex must be in 1..PROMPT_TEXTS.length. For example, 1 reads element 0, and 0 throws
    // ArrayIndexOutOfBoundsException.
    Text message = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), GameConfig.PROMPT_TEXTS[(promptIndex - 1)], getVertexBufferObjectManager());
    if (promptIndex == 2)
    {
      yesLabel.setText("重新开始");
      noLabel.setText("继续游戏");
    }
    yesButton.setScale(1.1F);
    noButton.setScale(1.1F);
    yesLabel.setScale(2.0F);
    noLabel.setScale(2.0F);
    message.setScale(1.5F);
    // The height is set before any positioning, because the centre, top edge and button offsets
    // below are all computed from the frame's size.
    frame.setHeight(300.0F);
    // The frame sits 40 above the panel's centre Y, and the title is centred on the frame's top
    // edge.
    frame.setCentrePosition(panel.getCentreX(), panel.getCentreY() - 40.0F);
    title.setCentrePosition(frame.getCentreX(), frame.getY());
    // The buttons sit 120 either side of the frame centre and 40 past it in Y. For example, a
    // frame centred at (360, 600) puts yes at (240, 640) and no at (480, 640), and their labels at
    // (250, 654) and (490, 654).
    yesButton.setCentrePosition(frame.getCentreX() - 120.0F, frame.getCentreY() + 40.0F);
    noButton.setCentrePosition(frame.getCentreX() + 120.0F, frame.getCentreY() + 40.0F);
    yesLabel.setCentrePosition(yesButton.getCentreX() + 10.0F, yesButton.getCentreY() + 14.0F);
    noLabel.setCentrePosition(noButton.getCentreX() + 10.0F, noButton.getCentreY() + 14.0F);
    // The message sits 35 on the other side of the frame centre from the buttons, so it stays
    // clear of them.
    message.setCentrePosition(frame.getCentreX(), frame.getCentreY() - 35.0F);
    // The panel joins this layer first, and the frame is its first child, ahead of the title,
    // buttons and texts placed over it.
    attachChild(panel);
    panel.attachChild(frame);
    panel.attachChild(title);
    panel.attachChild(yesButton);
    panel.attachChild(noButton);
    panel.attachChild(yesLabel);
    panel.attachChild(noLabel);
    panel.attachChild(message);
    // Each button listener gets promptIndex as its action. So, on yes, prompt 1 becomes finish
    // game, gated by allowFinish, and prompt 2 becomes restart.
    yesButton.setOnClickListener(new ConfirmClickListener(this, promptIndex));
    noButton.setOnClickListener(new MenuOptionClickListener(this, promptIndex));
    // Prompt 1 also builds reward pack 2. It becomes a second panel attached to this layer after
    // the prompt panel, so both are shown together.
    if (promptIndex == 1) {
      showReward(2);
    }
  }
  
  public void showHelpTip()
  {
    attachChild(new RewardLayer(this.gameScene, 2));
  }
  
  /**
   * Gift pack panel. packKind 1 selects the first title and the 5 price line, and any other value
   * gets the second title and the 10 price line.
   */
  public void showReward(int packKind)
  {
    // Unlike showPrompt, this frame is centred on this layer itself and not on the panel, and
    // every other piece is placed relative to the frame.
    MatchLayer panel = new MatchLayer(this.gameScene);
    AnimatedSprite frame = new AnimatedSprite(0.0F, 0.0F, "frame4.png", getVertexBufferObjectManager());
    String titleAsset = packKind == 1 ? "text_xianshi" : "text_zhuli";
    AnimatedSprite title = new AnimatedSprite(0.0F, 0.0F, titleAsset, getVertexBufferObjectManager());
    AnimatedSprite packageIcon = new AnimatedSprite(0.0F, 0.0F, "sta_package", getVertexBufferObjectManager());
    AnimatedSprite giftText = new AnimatedSprite(0.0F, 0.0F, "text_song", getVertexBufferObjectManager());
    ButtonSprite closeButton = new ButtonSprite(0.0F, 0.0F, "btn_closelb", getVertexBufferObjectManager());
    ButtonSprite claimButton = new ButtonSprite(0.0F, 0.0F, "btn_yellow", getVertexBufferObjectManager());
    Text claimLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_30"), "领取礼包", getVertexBufferObjectManager());
    AnimatedSprite leftPicture = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite middlePicture = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite rightPicture = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite bombIcon = new AnimatedSprite(0.0F, 0.0F, "sta_boom", getVertexBufferObjectManager());
    AnimatedSprite brushIcon = new AnimatedSprite(0.0F, 0.0F, "sta_discoloration", getVertexBufferObjectManager());
    AnimatedSprite reloadIcon = new AnimatedSprite(0.0F, 0.0F, "sta_reload", getVertexBufferObjectManager());
    // Each of the three items shows a fixed count of X5, whatever packKind is.
    Text bombCountLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), "X5", getVertexBufferObjectManager());
    bombCountLabel.setScale(1.5F);
    Text brushCountLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), "X5", getVertexBufferObjectManager());
    brushCountLabel.setScale(1.5F);
    Text reloadCountLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_24"), "X5", getVertexBufferObjectManager());
    reloadCountLabel.setScale(1.5F);
    // The price text must track the title chosen above, since both branch on the same packKind
    // test.
    String priceText = packKind == 1 ? "需支付信息费5元" : "需支付信息费10元";
    Text priceLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_18"), priceText, getVertexBufferObjectManager());
    priceLabel.setScale(1.25F);
    claimLabel.setScale(1.25F);
    // The six sparkles come from the icon_starshare region rather than an asset name string, two
    // for each of the three pictures.
    AnimatedSprite leftSparkle1 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite leftSparkle2 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite middleSparkle1 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite middleSparkle2 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite rightSparkle1 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite rightSparkle2 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    frame.setCentrePosition(getCentreX(), getCentreY());
    title.setCentrePosition(frame.getCentreX(), frame.getY());
    // The close button is right-aligned to the frame's right point, and the title straddles the
    // frame's top edge.
    closeButton.setRightPosition(frame.getRightX(), frame.getRightY());
    // The claim button sits 80 past the frame centre in Y, with its label 4 further so the text
    // lines up on the button.
    claimButton.setCentrePosition(frame.getCentreX(), frame.getCentreY() + 80.0F);
    claimLabel.setCentrePosition(claimButton.getCentreX(), claimButton.getCentreY() + 4.0F);
    // The package icon is anchored at the frame's top-left corner, shifted 50 up in Y.
    packageIcon.setPosition(frame.getX(), frame.getY() - 50.0F);
    giftText.setPosition(frame.getX() + 40.0F, frame.getY() + 60.0F);
    giftText.setScale(1.3F);
    // The outer pictures sit 150 either side and 10 up, and the middle one is raised to 60. For a
    // frame centred at (360, 640) that gives left (210, 630), middle (360, 580) and right (510,
    // 630).
    leftPicture.setCentrePosition(frame.getCentreX() - 150.0F, frame.getCentreY() - 10.0F);
    middlePicture.setCentrePosition(frame.getCentreX(), frame.getCentreY() - 60.0F);
    rightPicture.setCentrePosition(frame.getCentreX() + 150.0F, frame.getCentreY() - 10.0F);
    // Each item icon is centred on its picture. Each count label starts at its picture's right
    // edge, at the picture's centre height.
    bombIcon.setCentrePosition(leftPicture.getCentreX(), leftPicture.getCentreY());
    brushIcon.setCentrePosition(middlePicture.getCentreX(), middlePicture.getCentreY());
    reloadIcon.setCentrePosition(rightPicture.getCentreX(), rightPicture.getCentreY());
    bombCountLabel.setPosition(leftPicture.getRightX(), leftPicture.getCentreY());
    brushCountLabel.setPosition(middlePicture.getRightX(), middlePicture.getCentreY());
    reloadCountLabel.setPosition(rightPicture.getRightX(), rightPicture.getCentreY());
    // The sparkle offsets differ per picture, so each pair has to be moved together with its
    // picture.
    leftSparkle1.setCentrePosition(leftPicture.getX() + 25.0F, leftPicture.getCentreY() - 10.0F);
    leftSparkle2.setCentrePosition(leftPicture.getRightX() - 20.0F, leftPicture.getCentreY() - 15.0F);
    middleSparkle1.setCentrePosition(middlePicture.getX() + 30.0F, middlePicture.getCentreY());
    middleSparkle2.setCentrePosition(middlePicture.getRightX() - 30.0F, middlePicture.getCentreY());
    rightSparkle1.setCentrePosition(rightPicture.getX() + 45.0F, rightPicture.getCentreY() - 20.0F);
    rightSparkle2.setCentrePosition(rightPicture.getRightX() - 30.0F, rightPicture.getCentreY() - 7.0F);
    // The price line is centred 50 in from the frame's bottom edge.
    priceLabel.setCentrePosition(frame.getCentreX(), frame.getBottomY() - 50.0F);
    // The panel is attached to this layer before its children, and the frame goes first so the
    // rest is added on top of it.
    attachChild(panel);
    panel.attachChild(frame);
    panel.attachChild(title);
    panel.attachChild(packageIcon);
    panel.attachChild(closeButton);
    panel.attachChild(claimButton);
    panel.attachChild(claimLabel);
    panel.attachChild(giftText);
    panel.attachChild(leftPicture);
    panel.attachChild(middlePicture);
    panel.attachChild(rightPicture);
    panel.attachChild(bombIcon);
    panel.attachChild(brushIcon);
    panel.attachChild(reloadIcon);
    panel.attachChild(bombCountLabel);
    panel.attachChild(brushCountLabel);
    panel.attachChild(reloadCountLabel);
    panel.attachChild(priceLabel);
    panel.attachChild(leftSparkle1);
    panel.attachChild(leftSparkle2);
    panel.attachChild(middleSparkle1);
    panel.attachChild(middleSparkle2);
    panel.attachChild(rightSparkle1);
    panel.attachChild(rightSparkle2);
    // Both listeners get this panel's MatchLayer as well as packKind.
    closeButton.setOnClickListener(new PackageCloseClickListener(this, packKind, panel));
    // The claim button goes to AdOptionClickListener, which gets the same packKind that picked the
    // title and price.
    claimButton.setOnClickListener(new AdOptionClickListener(this, packKind, panel));
  }
  
  /**
   * This uses the same layout offsets as showReward, so a layout change must be made in both
   * places. It differs in its title and newbie icon, its X1 counts and fixed price in the wr_24_2
   * font, and its listeners.
   */
  public void showNewbieGift()
  {
    MatchLayer panel = new MatchLayer(this.gameScene);
    AnimatedSprite frame = new AnimatedSprite(0.0F, 0.0F, "frame4.png", getVertexBufferObjectManager());
    AnimatedSprite title = new AnimatedSprite(0.0F, 0.0F, "text_xinshou.png", getVertexBufferObjectManager());
    AnimatedSprite newbieIcon = new AnimatedSprite(0.0F, 0.0F, "xinshou.png", getVertexBufferObjectManager());
    AnimatedSprite giftText = new AnimatedSprite(0.0F, 0.0F, "text_song", getVertexBufferObjectManager());
    ButtonSprite closeButton = new ButtonSprite(0.0F, 0.0F, "btn_closelb", getVertexBufferObjectManager());
    ButtonSprite claimButton = new ButtonSprite(0.0F, 0.0F, "btn_yellow", getVertexBufferObjectManager());
    Text claimLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_30"), "领取礼包", getVertexBufferObjectManager());
    AnimatedSprite leftPicture = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite middlePicture = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite rightPicture = new AnimatedSprite(0.0F, 0.0F, "package_picture", getVertexBufferObjectManager());
    AnimatedSprite bombIcon = new AnimatedSprite(0.0F, 0.0F, "sta_boom", getVertexBufferObjectManager());
    AnimatedSprite brushIcon = new AnimatedSprite(0.0F, 0.0F, "sta_discoloration", getVertexBufferObjectManager());
    AnimatedSprite reloadIcon = new AnimatedSprite(0.0F, 0.0F, "sta_reload", getVertexBufferObjectManager());
    // Every item here shows X1, drawn with wr_24_2, while showReward uses X5 with wr_24.
    Text bombCountLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_24_2"), "X1", getVertexBufferObjectManager());
    bombCountLabel.setScale(1.5F);
    Text brushCountLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_24_2"), "X1", getVertexBufferObjectManager());
    brushCountLabel.setScale(1.5F);
    Text reloadCountLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_24_2"), "X1", getVertexBufferObjectManager());
    reloadCountLabel.setScale(1.5F);
    // The price is fixed and takes no parameter, and it uses wr_24_2 where showReward uses wr_18.
    Text priceLabel = new Text(0.0F, 0.0F, FontCache.getFont("wr_24_2"), "仅需0.1元", getVertexBufferObjectManager());
    priceLabel.setScale(1.25F);
    claimLabel.setScale(1.25F);
    AnimatedSprite leftSparkle1 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite leftSparkle2 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite middleSparkle1 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite middleSparkle2 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite rightSparkle1 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    AnimatedSprite rightSparkle2 = new AnimatedSprite(0.0F, 0.0F, RegionRes.getRegion("icon_starshare"), getVertexBufferObjectManager());
    frame.setCentrePosition(getCentreX(), getCentreY());
    title.setCentrePosition(frame.getCentreX(), frame.getY());
    closeButton.setRightPosition(frame.getRightX(), frame.getRightY());
    claimButton.setCentrePosition(frame.getCentreX(), frame.getCentreY() + 80.0F);
    claimLabel.setCentrePosition(claimButton.getCentreX(), claimButton.getCentreY() + 4.0F);
    // The newbie icon sits 70 up from the frame corner, 20 more than the package icon in
    // showReward.
    newbieIcon.setPosition(frame.getX(), frame.getY() - 70.0F);
    giftText.setPosition(frame.getX() + 40.0F, frame.getY() + 60.0F);
    giftText.setScale(1.3F);
    leftPicture.setCentrePosition(frame.getCentreX() - 150.0F, frame.getCentreY() - 10.0F);
    middlePicture.setCentrePosition(frame.getCentreX(), frame.getCentreY() - 60.0F);
    rightPicture.setCentrePosition(frame.getCentreX() + 150.0F, frame.getCentreY() - 10.0F);
    bombIcon.setCentrePosition(leftPicture.getCentreX(), leftPicture.getCentreY());
    brushIcon.setCentrePosition(middlePicture.getCentreX(), middlePicture.getCentreY());
    reloadIcon.setCentrePosition(rightPicture.getCentreX(), rightPicture.getCentreY());
    bombCountLabel.setPosition(leftPicture.getRightX(), leftPicture.getCentreY());
    brushCountLabel.setPosition(middlePicture.getRightX(), middlePicture.getCentreY());
    reloadCountLabel.setPosition(rightPicture.getRightX(), rightPicture.getCentreY());
    leftSparkle1.setCentrePosition(leftPicture.getX() + 25.0F, leftPicture.getCentreY() - 10.0F);
    leftSparkle2.setCentrePosition(leftPicture.getRightX() - 20.0F, leftPicture.getCentreY() - 15.0F);
    middleSparkle1.setCentrePosition(middlePicture.getX() + 30.0F, middlePicture.getCentreY());
    middleSparkle2.setCentrePosition(middlePicture.getRightX() - 30.0F, middlePicture.getCentreY());
    rightSparkle1.setCentrePosition(rightPicture.getX() + 45.0F, rightPicture.getCentreY() - 20.0F);
    rightSparkle2.setCentrePosition(rightPicture.getRightX() - 30.0F, rightPicture.getCentreY() - 7.0F);
    priceLabel.setCentrePosition(frame.getCentreX(), frame.getBottomY() - 50.0F);
    attachChild(panel);
    panel.attachChild(frame);
    panel.attachChild(title);
    panel.attachChild(newbieIcon);
    panel.attachChild(closeButton);
    panel.attachChild(claimButton);
    panel.attachChild(claimLabel);
    panel.attachChild(giftText);
    panel.attachChild(leftPicture);
    panel.attachChild(middlePicture);
    panel.attachChild(rightPicture);
    panel.attachChild(bombIcon);
    panel.attachChild(brushIcon);
    panel.attachChild(reloadIcon);
    panel.attachChild(bombCountLabel);
    panel.attachChild(brushCountLabel);
    panel.attachChild(reloadCountLabel);
    panel.attachChild(priceLabel);
    panel.attachChild(leftSparkle1);
    panel.attachChild(leftSparkle2);
    panel.attachChild(middleSparkle1);
    panel.attachChild(middleSparkle2);
    panel.attachChild(rightSparkle1);
    panel.attachChild(rightSparkle2);
    // Both listeners get only this layer, unlike showReward, which also passes the panel and
    // packKind.
    closeButton.setOnClickListener(new GiftCloseClickListener(this));
    claimButton.setOnClickListener(new BonusAdClickListener(this));
  }
  
  /**
   * The help panel takes no parameter and uses the frame3.png frame, stretched to a height of 900
   * before anything is placed against it.
   */
  public void showHelp()
  {
    MatchLayer panel = new MatchLayer(this.gameScene);
    AnimatedSprite frame = new AnimatedSprite(0.0F, 0.0F, "frame3.png", getVertexBufferObjectManager());
    frame.setHeight(900.0F);
    AnimatedSprite title = new AnimatedSprite(0.0F, 0.0F, "text_bangzhu", getVertexBufferObjectManager());
    ButtonSprite closeButton = new ButtonSprite(0.0F, 0.0F, "btn_closelb", getVertexBufferObjectManager());
    AnimatedSprite bombIcon = new AnimatedSprite(0.0F, 0.0F, "sta_boom", getVertexBufferObjectManager());
    AnimatedSprite brushIcon = new AnimatedSprite(0.0F, 0.0F, "sta_discoloration", getVertexBufferObjectManager());
    AnimatedSprite reloadIcon = new AnimatedSprite(0.0F, 0.0F, "sta_reload", getVertexBufferObjectManager());
    AnimatedSprite firstPicture = new AnimatedSprite(0.0F, 0.0F, "help_picture1.jpg", getVertexBufferObjectManager());
    AnimatedSprite secondPicture = new AnimatedSprite(0.0F, 0.0F, "help_picture2.jpg", getVertexBufferObjectManager());
    // The coordinates given to createText are replaced by the setPosition calls below, so the
    // final text layout is decided there.
    Text ruleLine1 = TextFactory.createText(panel, panel.getCentreX() - 150.0F, panel.getY() + 100.0F, "玩法:点击颜色连接在一起的星星消除,", 36);
    Text ruleLine2 = TextFactory.createText(panel, panel.getCentreX() - 150.0F, panel.getY() + 200.0F, "分数达到目标即可通关.", 36);
    Text ruleLine3 = TextFactory.createText(panel, panel.getCentreX() - 150.0F, panel.getY() + 300.0F, "消灭的星星越多得到的分数越高.", 36);
    Text propsHeader = TextFactory.createText(panel, panel.getCentreX() - 150.0F, panel.getY() + 400.0F, "道具:", 36);
    Text bombDescription = TextFactory.createText(panel, panel.getCentreX() - 150.0F, panel.getY() + 500.0F, "炸弹:消除选中星星的周围9颗星星", 36);
    Text brushDescription = TextFactory.createText(panel, panel.getCentreX() - 150.0F, panel.getY() + 600.0F, "刷子:可随意改变选中星星的颜色", 36);
    Text reloadDescription = TextFactory.createText(panel, panel.getCentreX() - 150.0F, panel.getY() + 700.0F, "旋转:使用后所有的星星颜色随机", 36);
    frame.setCentrePosition(panel.getCentreX(), panel.getCentreY());
    title.setCentrePosition(frame.getCentreX(), frame.getY());
    // The close button is centred 20 in from the frame's right edge and 40 down from its top.
    closeButton.setCentrePosition(frame.getRightX() - 20.0F, frame.getY() + 40.0F);
    firstPicture.setCentrePosition(frame.getCentreX(), frame.getCentreY() - 200.0F);
    ruleLine1.setPosition(firstPicture.getX() - 40.0F, firstPicture.getY() - 100.0F);
    ruleLine2.setPosition(firstPicture.getX() - 50.0F, firstPicture.getY() - 50.0F);
    secondPicture.setCentrePosition(frame.getCentreX(), frame.getCentreY());
    ruleLine3.setPosition(secondPicture.getX() - 40.0F, secondPicture.getY() - 50.0F);
    // Each lower icon is centred 150 past the previous icon's top edge, not its centre. For
    // example, a bomb icon 100 tall centred at Y 780 has its top at 730, so the brush is centred
    // at 880.
    bombIcon.setCentrePosition(frame.getX() + 55.0F, frame.getCentreY() + 140.0F);
    brushIcon.setCentrePosition(frame.getX() + 55.0F, bombIcon.getY() + 150.0F);
    reloadIcon.setCentrePosition(frame.getX() + 55.0F, brushIcon.getY() + 150.0F);
    // Each description starts 80 right of its icon's right edge, with its top at the icon's centre
    // Y.
    bombDescription.setPosition(bombIcon.getRightX() + 80.0F, bombIcon.getCentreY());
    brushDescription.setPosition(brushIcon.getRightX() + 80.0F, brushIcon.getCentreY());
    reloadDescription.setPosition(reloadIcon.getRightX() + 80.0F, reloadIcon.getCentreY());
    // The props header sits 20 right of the bomb icon and 30 above its top edge.
    propsHeader.setPosition(bombIcon.getX() + 20.0F, bombIcon.getY() - 30.0F);
    // The icons and pictures are attached after all the texts, so they come later in the panel's
    // child order.
    attachChild(panel);
    panel.attachChild(frame);
    panel.attachChild(title);
    panel.attachChild(closeButton);
    panel.attachChild(ruleLine1);
    panel.attachChild(ruleLine2);
    panel.attachChild(ruleLine3);
    panel.attachChild(propsHeader);
    panel.attachChild(bombDescription);
    panel.attachChild(brushDescription);
    panel.attachChild(reloadDescription);
    panel.attachChild(bombIcon);
    panel.attachChild(brushIcon);
    panel.attachChild(reloadIcon);
    panel.attachChild(firstPicture);
    panel.attachChild(secondPicture);
    // Only the close button is wired here, so this panel has no claim action.
    closeButton.setOnClickListener(new CloseClickListener(this));
  }
}
