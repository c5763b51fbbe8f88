package unnamed;

/**
 * Told by a NumberPad which digit cell was tapped.
 */
public interface ChartInput
{
    void onCellSelected(int digit);
}
