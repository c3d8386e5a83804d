// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates for an app. None of this app's binding adapters are instance methods, so it declares
// no getters; the generated classes only pass it along.
package androidx.databinding;

public interface DataBindingComponent {
}
