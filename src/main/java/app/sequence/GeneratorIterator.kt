package app.sequence

private class GeneratorIterator(private val sequence: GeneratorSequence) : Iterator<Any?> {
    var nextValue: Any? = null

    var nextState = -2 // -2 before the first element, -1 when the next element is not computed yet, 0 when done, 1 when an element is ready

    /**
     * The first call takes the initial value; later calls feed the previous element to
     * nextFunction. A null result ends the sequence.
     */
    private fun computeNext() {
        nextValue = if (nextState == -2)
            (sequence.initial as InitialValue).value
        else
            sequence.nextFunction(nextValue!!)
        nextState = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (nextState < 0)
            computeNext()
        return nextState == 1
    }

    /**
     * Caches the computed element until it is taken, so repeated hasNext calls never advance the
     * sequence.
     */
    override fun next(): Any {
        if (nextState < 0)
            computeNext()
        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextValue as Any
        nextState = -1
        return result
    }
}
