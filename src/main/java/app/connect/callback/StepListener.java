package app.connect.callback;

public interface StepListener {
  /**
   * Modes start at 1, so 0 matches neither mode.
   */
  int MODE_ONE = 1;
  int MODE_TWO = 2;

  /**
   * 模式变化回调
   * @param mode 模式类型 MODE_ONE/MODE_TWO
   */
  void onModeChanged(int mode);
}
