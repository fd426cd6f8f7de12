/*
 * Finishes the hide step of the hint cycle. Attached to the delay at the end of the text's slide
 * in hideHint, it hides the icon and hint text, then shows toolLayer and slides it by −100 over
 * 0.3 s, undoing the +100 from showHint. Its start callback is empty, so nothing happens when the
 * delay begins.
 */
package com.zalvolio.popstar.dialog;

import com.orange.entity.IEntity;
import com.orange.entity.modifier.IEntityModifier.IEntityModifierListener;
import com.orange.entity.modifier.MoveByModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.text.Text;
import com.orange.util.modifier.IModifier;

class HideHintListener implements IEntityModifierListener{
	final GameHudLayer owner;
	private final AnimatedSprite sprite;
	private final Text text;
	
	HideHintListener(GameHudLayer owner, AnimatedSprite iconSprite, Text hintText){
		this.owner = owner;
		this.sprite = iconSprite;
		this.text = hintText;
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
		restoreToolbar(arg0, arg1);
	}
	
	@Override
	public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
		onStart(arg0, arg1);
	}

	public void onStart(IModifier<IEntity> pModifier, IEntity pItem) {
		
	}
	public void restoreToolbar(IModifier<IEntity> arg0, IEntity arg1) {
		sprite.setVisible(false);
		text.setVisible(false);
		MoveByModifier moveByModifier = new MoveByModifier(0.3f, 0, -100);
		// ShowHintListener hid toolLayer, so it must be made visible again before it slides back.
		owner.toolLayer.setVisible(true);
		owner.toolLayer.registerEntityModifier(moveByModifier);
	}
}
