package unnamed;

/** What an ad result hands its handler (AdResultHandler.onAdResult); nothing in the tree reads a member of it yet. */
public class FragmentHost {
}
