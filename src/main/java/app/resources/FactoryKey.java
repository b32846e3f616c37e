package app.resources;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function0;

/**
 * Navigate-up fallback of an app bar configuration, compared by the function it wraps; both kinds
 * wrap the function that answers false.
 */
public final class FactoryKey implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
	public final int kind;
	
	public FactoryKey(int init) {
		this.kind = init;
}


    @Override
    public final Function getFunctionDelegate() {
    	switch (kind) {
    	case 0:
    		return FalseSupplier.INSTANCE;
    	default:
    		return FalseSupplier.INSTANCE;
    	}
  
    }

    @Override
    public final boolean equals(Object obj) {

        switch (kind) {
        case 0:
            // Two keys are equal when the other key wraps the same function.
            if ((obj instanceof FactoryKey) && (obj instanceof FunctionAdapter)) {
                Function a_2Var = ((FunctionAdapter) obj).getFunctionDelegate();
                return FalseSupplier.INSTANCE.equals(a_2Var);
            }
     
            return false;
        	default:
        	    if ((obj instanceof FactoryKey) && (obj instanceof FunctionAdapter)) {
        	        Function a_2Var = ((FunctionAdapter) obj).getFunctionDelegate();
        	        return FalseSupplier.INSTANCE.equals(a_2Var);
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
        	 return FalseSupplier.INSTANCE.hashCode();
    	}
    }

    @Override
    public final boolean onNavigateUp() {
        return (Boolean) ((Function0) getFunctionDelegate()).invoke();
    }
}
