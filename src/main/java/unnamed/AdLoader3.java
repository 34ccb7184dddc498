package unnamed;

/**
 * The loader the APM settings keep (DefaultAdLoader unless set); nothing is called on it.
 */
public interface AdLoader3 {
}
