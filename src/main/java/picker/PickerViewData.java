package picker;

/** An entry that a picker shows by its text. */
public interface PickerViewData {
    String getPickerViewText();
}
