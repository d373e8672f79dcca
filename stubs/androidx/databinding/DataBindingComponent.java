// Stands in for the androidx.databinding.DataBindingComponent interface that the data-binding compiler generates (no binding adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
