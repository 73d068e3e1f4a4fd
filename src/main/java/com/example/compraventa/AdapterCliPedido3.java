/*
 * Shows a list of orders with date, order text, amount and a delivery label. A state containing
 * "1" shows "NO ENTREGADO" and any other state shows "ENTREGADO". filtrar swaps in a new list and
 * redraws every row. eliminarCompra POSTs an order id to the given URL. A reply of "SI" removes
 * the row; any other reply marks the row as state "2" and redraws it.
 */
package com.example.compraventa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterCliPedido3 extends RecyclerView.Adapter<AdapterCliPedido3.UsuarioViewHolder> {

    Context context;
    List<UsuPedido> listaUsuarios;
    String dom;
    String id;
    public AdapterCliPedido3(Context context, List<UsuPedido> listaUsuarios, String dom, String id){
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
        this.id = id;
    }

    public AdapterCliPedido3.UsuarioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cli_pedido, viewGroup, false);
        return new AdapterCliPedido3.UsuarioViewHolder(v);
    }

    public void onBindViewHolder(AdapterCliPedido3.UsuarioViewHolder usuarioViewHolder, int i) {
        usuarioViewHolder.txDate.setText(listaUsuarios.get(i).getFecha());
        usuarioViewHolder.txId.setText(listaUsuarios.get(i).getPedido());
        usuarioViewHolder.txPagar.setText(listaUsuarios.get(i).getPagar() + "$");
        // contains is used rather than equals, so "1" or "11" show NO ENTREGADO, while "2" or "0"
        // show ENTREGADO.
        if(listaUsuarios.get(i).getEntregado().contains("1")) {
            usuarioViewHolder.txMens.setText("NO ENTREGADO");
        } else {
            usuarioViewHolder.txMens.setText("ENTREGADO");
        }
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Replaces the list reference, so later position lookups and removals use the list passed in.
     */
    public void filtrar(ArrayList<UsuPedido> filtroUsuarios) {
        this.listaUsuarios = filtroUsuarios;
        notifyDataSetChanged();
    }

    private void eliminarCompra(String URL, String pos, int po) {
        // Each call builds its own request queue on CustomHurlStack.
        RequestQueue requestQueue = Volley.newRequestQueue(context,new CustomHurlStack());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only an exact "SI" after trimming counts as deleted, for example "SI\n".
                if(response.trim().equals("SI")){
                    Toast.makeText(context, "Pedido Borrado", Toast.LENGTH_LONG).show();
                    listaUsuarios.remove(po);
                    notifyItemRemoved(po);
                }else{
                    Toast.makeText(context, "Este Pedido ya fue Entregado", Toast.LENGTH_LONG).show();
                    // Setting "2" makes the rebind show ENTREGADO, because "2" does not contain
                    // "1".
                    listaUsuarios.get(po).setEntregado("2");
                    notifyItemChanged(po);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametros = new HashMap<>();
                // The only form field is the order id under the key "id".
                parametros.put("id", pos);
                return parametros;
            }
        };
        requestQueue.add(stringRequest);
    }

    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        Context context;
        /**
         * These four TextViews are the only views the row binds.
         */
        TextView txMens, txDate, txId, txPagar;


        public UsuarioViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();
            txMens = itemView.findViewById(R.id.txMensaje);
            txDate = itemView.findViewById(R.id.txDate);
            txId = itemView.findViewById(R.id.textView12);
            txPagar = itemView.findViewById(R.id.textView7);
        }
        void setOnClickListeners() {
        }

        @Override
        public void onClick(View v) {
            int ide = v.getId();
            final int po = getAdapterPosition();
        }
    }

}
