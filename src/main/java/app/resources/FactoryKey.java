package app.resources;

/**
 * Equality key with two kinds, each bound to one fixed value that a() returns.
 */
public final class FactoryKey implements N5.e_2 {
	public final int kind;
	
	public FactoryKey(int init) {
		this.kind = init;
}


    @Override
    public final D5.a_2 a() {
    	switch (kind) {
    	case 0:
    		return FalseSupplier.INSTANCE;
    	default:
    		return u0.b_2.p;
    	}
  
    }

    @Override
    public final boolean equals(Object obj) {

        switch (kind) {
        case 0:
            // Two keys are equal when the other key's a() returns the same fixed value as this
            // kind, so keys of different kinds compare unequal.
            if ((obj instanceof FactoryKey) && (obj instanceof N5.e_2)) {
                D5.a_2 a_2Var = 
                        ((N5.e_2) obj).a();
                return FalseSupplier.INSTANCE.equals(a_2Var);
            }
     
            return false;
        	default:
        	    if ((obj instanceof FactoryKey) && (obj instanceof N5.e_2)) {
        	        D5.a_2 a_2Var = 
        	                ((N5.e_2) obj).a();
        	        return u0.b_2.p.equals(a_2Var);
        	    }

        	    return false;
        	}
    }

    @Override
    public final int hashCode() {
    	// Uses the hash of the value that equals compares, keeping hashCode consistent with
    	// equals.
    	switch (kind) {
        case 0:
        	 return FalseSupplier.INSTANCE.hashCode();
        default:
        	 return u0.b_2.p.hashCode();
    	}
    }
}
