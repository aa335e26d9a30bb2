package app.ui;

/** A host of QualityFragment: told when the quality changes. */
public interface OnQualityChangedListener {
}
