package unnamed;

/**
 * Marks a bean that is written as JSON; FieldPropertyFilter keeps its @JSONField names.
 */
public interface JsonBean {
}
