/*
 * Binds the second menu (item_menu2): each row gets its label, coloured by Globales.tema, and an
 * icon, and the icon alone is tappable. A tap bounces the icon and sends the holder's position,
 * shifted by one, to the matching launcher. Those launchers are partly the adapter's bXxx methods
 * and partly inline code in the holder. Most of them forward the adapter's dom, id, nomb, dire and
 * celu fields as intent extras. The city check and the "ciudad" extra mostly use Globales.ciudad01
 * rather than the ciudad field.
 */
package com.example.compraventa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Second menu. The position picks both the icon (0 to 9) and the tap action (1 to 8, the icon's
 * screen), so the list order must match both mappings. The face at position 0 has no action.
 */
public class AdaptadorMenu2 extends RecyclerView.Adapter<AdaptadorMenu2.UsuarioViewHolder> {

    /**
     * The bXxx methods start activities with this context, while the holder's inline branches use
     * the item view's own context.
     */
    Context context;
    List<ModeloMenu> listaUsuarios;

    /**
     * dom, id, nomb, dire and celu become intent extras. ciudad is forwarded only by the pos 5
     * (product search) branch; the other screens get Globales.ciudad01.
     */
    String dom,id,nomb,dire,celu,ciudad,cantidad;
    RecyclerView rvAnuncio;
    ImageView cruz;
    List<Anuncio> listaAnuncio;

    public AdaptadorMenu2(Context context, List<ModeloMenu> listaUsuarios,String dom,String id,String nomb,String dire,String celu,String cantidad,String ciudad,RecyclerView rvAnuncio,ImageView cruz,List<Anuncio> listaAnuncio) {
        this.context = context;
        this.listaUsuarios = listaUsuarios;
        this.dom = dom;
        this.id = id;
        this.nomb = nomb;
        this.dire = dire;
        this.celu = celu;
        this.cantidad = cantidad;
        this.ciudad = ciudad;
        this.rvAnuncio=rvAnuncio;
        this.cruz=cruz;
        this.listaAnuncio = listaAnuncio;
    }

    @NonNull
    @Override
    public UsuarioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_menu2, viewGroup, false);
        return new UsuarioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UsuarioViewHolder usuarioViewHolder, final int position) {

        usuarioViewHolder.text.setText(listaUsuarios.get(position).getItem());

        // Only the label follows the theme: "B" gives black, and any other value gives white.
        if(Globales.tema.equals("B")){
            usuarioViewHolder.text.setTextColor(Color.BLACK);
        }else {
            usuarioViewHolder.text.setTextColor(Color.WHITE);
        }

        if(position==0){
            usuarioViewHolder.image.setImageResource(R.drawable.cara);
        }

        if(position==1){
            usuarioViewHolder.image.setImageResource(R.drawable.mensaje);
        }

        if(position==2){
            usuarioViewHolder.image.setImageResource(R.drawable.personas);
        }

        if(position==3){
            usuarioViewHolder.image.setImageResource(R.drawable.clasificados);
        }

        if(position==4){
            usuarioViewHolder.image.setImageResource(R.drawable.paginas);
        }

        if(position==5){
            usuarioViewHolder.image.setImageResource(R.drawable.tienda);
        }

        if(position==6){
            usuarioViewHolder.image.setImageResource(R.drawable.productos);
        }

        if(position==7){
            usuarioViewHolder.image.setImageResource(R.drawable.ubicacion);
        }

        if(position==8){
            usuarioViewHolder.image.setImageResource(R.drawable.calcu);
        }

        if(position==9){
            usuarioViewHolder.image.setImageResource(R.drawable.publi);
        }

        // Runs on every bind; it just sets the holder itself as the icon's listener again, so
        // repeated binds do not stack handlers.
        usuarioViewHolder.setOnClickListeners();
    }

    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    /**
     * Holds the label and the icon of one row; its context comes from the inflated view and is
     * used for the animation and the inline intents.
     */
    public class UsuarioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView text;
        ImageView image;
        Context context;

        public UsuarioViewHolder(View itemView){
            super(itemView);
            context=itemView.getContext();

            text = itemView.findViewById(R.id.textView40);
            image = itemView.findViewById(R.id.imageView13);

        }

        /**
         * Only the image is registered, so taps on the label do nothing.
         */
        void setOnClickListeners() {
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The bounce plays on every tap, including taps whose action is refused with a Toast
            // or that match no branch.
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
            image.startAnimation(animation);

            // pos counts from the tile after the face. During layout changes the adapter position
            // can be RecyclerView.NO_POSITION (-1). Then no branch matches, and the tap only plays
            // the bounce.
            int pos=getAdapterPosition()-1;

            // Worked example: the tile at adapter position 1 gives pos 0 and opens messages, and
            // position 9 gives pos 8, which matches no branch.
            if(pos==0){
                bMensajes();
            }

            if(pos==1){
                bPersonas();
            }

            if(pos==2){
                bChat();
            }

            if(pos==3){
                bPaginas();
            }

            // Opens Negocios with the full set of user extras plus an empty "neg", so no business
            // is preselected; without a city it only shows a Toast.
            if(pos==4){

                if(!Globales.ciudad01.equals("")){
                    Intent intent=new Intent(context,Negocios.class);
                    intent.putExtra("dom",dom);
                    intent.putExtra("id",id);
                    intent.putExtra("nomb",nomb);
                    intent.putExtra("dire",dire);
                    intent.putExtra("celu",celu);
                    intent.putExtra("ciudad",Globales.ciudad01);
                    intent.putExtra("neg","");

                    context.startActivity(intent);
                }else {
                    Toast.makeText(context,"Elije tu Ciudad",Toast.LENGTH_LONG).show();
                }

            }

            // No city check here, and the "ciudad" extra is the constructor's ciudad rather than
            // Globales.ciudad01.
            if(pos==5){
                Intent intent=new Intent(context,buscarProductos.class);
                intent.putExtra("dom",dom);
                intent.putExtra("id",id);
                intent.putExtra("nomb",nomb);
                intent.putExtra("dire",dire);
                intent.putExtra("celu",celu);
                intent.putExtra("ciudad",ciudad);
                context.startActivity(intent);
            }

            // Opens only with GPS on. A blank id, name and date plus lat and lon "0" (as strings)
            // and negocio "YO" open the screen without a preselected place.
            if(pos==6){

                if (isGPS(context)) {
                    Intent intent=new Intent(context,Localizacion.class);
                    intent.putExtra("dom",dom);
                    intent.putExtra("id","");
                    intent.putExtra("nomb","");
                    intent.putExtra("fecha","");
                    intent.putExtra("lat","0");
                    intent.putExtra("lon","0");
                    intent.putExtra("ciudad",Globales.ciudad01);
                    intent.putExtra("negocio","YO");
                    context.startActivity(intent);
                }else {
                    Toast.makeText(context,"Active su GPS",Toast.LENGTH_LONG).show();
                }

            }

            // Opens the calculator with no extras and no check.
            if(pos==7){
                Intent intent=new Intent(context,Calculadora.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * No gate. The base address goes under the key "dominio", not "dom", so misMensajes must read
     * "dominio".
     */
    public void bMensajes(){
        Intent intent=new Intent(context,misMensajes.class);
        intent.putExtra("dominio",dom);
        intent.putExtra("id",id);
        intent.putExtra("nomb",nomb);
        intent.putExtra("dire",dire);
        intent.putExtra("celu",celu);
        intent.putExtra("ciudad",Globales.ciudad01);
        context.startActivity(intent);
    }

    /**
     * Also uses the "dominio" key, and it refuses to open without Globales.ciudad01.
     */
    public void bChat(){
        if(!Globales.ciudad01.equals("")){
            Intent intent = new Intent(context, Chat.class);
            intent.putExtra("dominio", dom);
            intent.putExtra("id", id);
            intent.putExtra("nomb", nomb);
            intent.putExtra("dire", dire);
            intent.putExtra("celu", celu);
            intent.putExtra("ciudad", Globales.ciudad01);
            context.startActivity(intent);
        }else {
            Toast.makeText(context,"Elije tu Ciudad",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the "dom" key, and the city both gates the launch and is forwarded.
     */
    public void bPersonas(){
        if(!Globales.ciudad01.equals("")){
            Intent intent=new Intent(context,ListadoCli.class);
            intent.putExtra("dom",dom);
            intent.putExtra("id",id);
            intent.putExtra("nomb",nomb);
            intent.putExtra("dire",dire);
            intent.putExtra("celu",celu);
            intent.putExtra("ciudad",Globales.ciudad01);
            context.startActivity(intent);
        }else {
            Toast.makeText(context,"Elije tu Ciudad",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * No gate; only dom, id and nomb are passed.
     */
    public void bPaginas(){
        Intent intent=new Intent(context,Publicaicones.class);
        intent.putExtra("dom",dom);
        intent.putExtra("id",id);
        intent.putExtra("nomb",nomb);
        context.startActivity(intent);
    }

    /**
     * The holder's unqualified isGPS call resolves to this static method; only the GPS provider
     * counts.
     */
    public static boolean isGPS(Context c) {
        LocationManager service = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return enabled;
    }
}
