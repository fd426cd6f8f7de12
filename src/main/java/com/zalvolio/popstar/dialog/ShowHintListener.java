/*
 * Finishes the show step of the hint cycle. Attached to the short delay after showHint's 0.3 s
 * slide, it hides the given layer and reveals the chosen icon and hint text. It then slides both
 * by −200 over 0.5 s, from their hidden spots to the visible ones. Its start callback is empty, so
 * nothing happens when the delay begins.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.modifier.MoveByModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.text.Text;
import com.orange.util.modifier.IModifier;

/**
 * 显示提示文字
 */
class ShowHintListener implements IEntityModifierListener{
	final GameHudLayer owner;
	private final MatchLayer layer;
	private final AnimatedSprite sprite;
	private final Text hint;
	
	ShowHintListener(GameHudLayer owner, MatchLayer layer, AnimatedSprite iconSprite, Text hintText){
		this.owner = owner;
		this.layer = layer;
		this.sprite = iconSprite;
		this.hint = hintText;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
		showSprites(arg0, arg1);
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
		onStart(arg0, arg1);
	}

	public void onStart(IModifier<IEntity> pModifier, IEntity pItem) {
		
	}

	public void showSprites(IModifier<IEntity> arg0, IEntity arg1) {
		// The layer is hidden only after its slide, so the buttons move away before the hint takes
		// their place.
		layer.setVisible(false);
		sprite.setVisible(true);
		hint.setVisible(true);
		MoveByModifier moveByModifier = new  MoveByModifier(0.5f, 0, -200);
		sprite.registerEntityModifier(moveByModifier);
		hint.registerEntityModifier(new MoveByModifier(0.5f, 0, -200));
	}
	
}
