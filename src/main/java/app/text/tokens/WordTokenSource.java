package app.text.tokens;

/**
 * Empty abstract level between CharTokenSource and SentenceTokenSource.
 */
public abstract class WordTokenSource extends CharTokenSource {
}
