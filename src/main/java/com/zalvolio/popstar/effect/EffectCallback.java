/*
 * A single callback with no arguments and no return value, run through execute.
 */
package com.zalvolio.popstar.effect;

public interface EffectCallback
{
	void execute();
}
