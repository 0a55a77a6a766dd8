package photo.editor.collage.objects;

/**
 * One ad of the ads collection.
 */
public class CollectionObject extends AppAdObject {
}
