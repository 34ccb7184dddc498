package unnamed;

/** The parameters of one report log that an AdReporter sends; nothing in the tree reads a member of it yet. */
public class ReportParams {
}
