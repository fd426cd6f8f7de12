/*
 * Creates a Text in the wr_24 font at the given position, using the group's vertex buffer manager.
 * Other sizes are reached by scaling the 24 font: 36/24 = 1.5 and 30/24 = 1.25.
 */
package com.zalvolio.popstar.effect;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.text.Text;

public class TextFactory
{
  public static Text createText(EntityGroup paramEntityGroup, float paramFloat1, float paramFloat2, String paramString, int size)
  {
    Text text = new Text(paramFloat1, paramFloat2, FontCache.getFont("wr_24"), paramString, paramEntityGroup.getVertexBufferObjectManager());
    // Size 36 scales the wr_24 font by 1.5 and size 30 by 1.25. Any other size stays at scale 1.
    if (size == 36)
      text.setScale(1.5F);
    if (size == 30)
      text.setScale(1.25F);
    return text;
  }
}
