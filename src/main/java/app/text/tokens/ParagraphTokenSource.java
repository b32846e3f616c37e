package app.text.tokens;

/**
 * Empty abstract level extending SentenceTokenSource, at the end of this chain.
 */
public abstract class ParagraphTokenSource extends SentenceTokenSource {
}
