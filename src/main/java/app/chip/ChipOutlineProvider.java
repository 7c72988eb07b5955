/*
 * Gives a Chip's view the outline of its ChipDrawable, so shadows and clipping follow the chip's
 * shape.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider {
  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @TargetApi(VERSION_CODES.LOLLIPOP)
  @Override
  public void getOutline(View view, Outline outline) {
    ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
    if (chipDrawable != null) {
      chipDrawable.getOutline(outline);
    } else {
      // With no drawable, a zero-alpha outline makes the view cast no shadow.
      outline.setAlpha(0.0f);
    }
  }
}
