package app.ui;

/** A host of CompressorFragment: told when the target size changes. */
public interface CompressorListener {
}
