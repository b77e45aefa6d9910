package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

/** Carries the pending account activation from login to the terms and activation screens. */
public final class ActivationViewModel extends ViewModel {

    public final MutableLiveData<JsonObject> activation = new MutableLiveData<>();
}
