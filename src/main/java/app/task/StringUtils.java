package app.task;

/**
 * Has no members. AgreementLinkSpan only checks whether an instance was passed.
 */
public class StringUtils {
}
