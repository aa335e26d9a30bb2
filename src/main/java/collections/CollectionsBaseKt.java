package collections;

/**
 * Empty link between CollectionSizeKt and CollectionConversionsKt.
 */
public abstract class CollectionsBaseKt extends CollectionSizeKt {
}
