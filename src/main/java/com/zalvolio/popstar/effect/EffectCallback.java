package com.zalvolio.popstar.effect;

/**
 * Callback an effect runs with no arguments and no result.
 */
public abstract interface EffectCallback
{
	public abstract void execute();
}
